/*
 * Shows a full-width settings row with a label that runs an action when tapped. If a description
 * is given, the tap opens a confirmation dialog instead, and ConfirmDialog receives the label,
 * description, action and a callback that clears the local flag.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun ActionPreference(
  label: String,
  description: String? = null,
  onClick: () -> Unit = {},
  testTag: String = "",
) {
  // Remembered per composition, so the flag survives recomposition but starts again at false once
  // the row leaves and re-enters composition.
  var showDialog by remember { mutableStateOf(false) }
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable {
        // With a description, ask for confirmation before running the action
        if (description != null) {
          showDialog = true
        } else {
          onClick()
        }
      }
      .padding(top = 8.dp, bottom = 8.dp)
      .testTag(testTag),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Column(
      modifier = Modifier.prefPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Only the label is drawn in the row; the description is used only by the dialog.
      Text(text = label, style = MaterialTheme.typography.bodyLarge)
    }
    Spacer(Modifier.weight(1f))
    if (showDialog) {
      // Emitted only while the flag is true; the last lambda is the only code here that sets it
      // back to false.
      ConfirmDialog(label, description, onClick, { showDialog = false })
    }
  }
}
