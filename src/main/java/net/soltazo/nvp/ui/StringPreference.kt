/*
 * Shows a text setting as a tappable row with its label and current value, and edits it in a modal
 * dialog. StringPreference keeps a local flag that shows StringInputDialog when the row is tapped.
 * The dialog keeps its own draft text, starting from the current value. Only its confirm button
 * hands the draft back, which StringPreference passes to value.setter before closing the dialog;
 * any other way out discards the draft.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun StringPreference(
    label: String,
    value: StateWrapper<String>,
    testTag: String
) {
    // Held with remember only, so the open state lasts as long as this composition and is lost on
    // a configuration change.
    var dialogVisibility by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The click target is the whole row, so tapping the label or the value text opens
                // the dialog.
                dialogVisibility = true
            }
            .testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .prefPadding()
                .fillMaxWidth()
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = value.value,
                modifier = Modifier.padding(top = 4.dp),
                style =  MaterialTheme.typography.bodyMedium
            )
        }

    }

    // The dialog is composed only while the flag is true, so each opening builds a fresh
    // StringInputDialog whose draft starts again from value.value.
    if (dialogVisibility) {
        // Any text, including an empty string, is passed to the setter as typed, with no check.
        StringInputDialog(
            label = label,
            initialValue = value.value,
            onDismissRequest = { dialogVisibility = false },
            onValueChange = {
                value.setter(it)
                dialogVisibility = false
            }
        )
    }
}

@Composable
fun StringInputDialog(
    label: String,
    initialValue: String,
    onDismissRequest: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // With no keys, initialValue is read only when the dialog enters composition, so changes to it
    // while the dialog is open do not reset the draft.
    var updateText by remember {
        mutableStateOf(initialValue)
    }

    // A back press or a tap outside calls onDismissRequest, just like the cancel button, and
    // leaves the stored value unchanged.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onValueChange(updateText)
                },
                content = {
                    Text(text = "OK")
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
                content = {
                    Text(text = "Annuler")
                }
            )
        },
        title = {
            Text(text = label)
        },
        text = {
            TextField(
                value = updateText,
                onValueChange = {
                    updateText = it
                },
                modifier = Modifier
                    .testTag("prefTextInput")
            )
        }
    )
}
