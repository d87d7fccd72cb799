/*
 * Shows an AlertDialog with the given title, an optional description, and two localised buttons.
 */
package net.soltazo.nvp.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.cancel
import net.soltazo.nvp.ui.ui.generated.resources.ok
import org.jetbrains.compose.resources.stringResource

/**
 * Asks before an action: ok runs onConfirm, and both buttons close the dialog through onDismiss.
 */
@Composable
fun ConfirmDialog(title: String, description: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // With a null description, text gets null and the dialog has no body. Tapping outside calls
    // onDismiss without onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(); onDismiss() }) { Text(stringResource(Res.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.cancel)) }
        },
        title = { Text(title) },
        text = description?.let { { Text(it) } },
    )
}
