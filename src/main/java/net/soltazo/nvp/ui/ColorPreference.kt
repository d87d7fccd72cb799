/*
 * Renders a color setting as a clickable row and edits it in a dialog that holds three
 * synchronized inputs: an HSV picker, a hex text field and an alpha preview tile. Colors are
 * stored as six-digit RRGGBB strings without a leading '#', and an empty string is also accepted.
 * The row reads the current string from the wrapper and writes back through its setter only when
 * the dialog's confirm button is pressed. The picker and the text field stay in step through one
 * shared picker controller and one local hex state.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.AlphaTile
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController

@Composable
fun ColorPreference(
    label: String,
    value: StateWrapper<String>,
    testTag: String
) {
    // Local to this row, so each preference controls its own dialog; the value itself lives in the
    // wrapper, not here.
    var showEditDialog by remember { mutableStateOf(false) }

    Row(
        Modifier
            .fillMaxWidth()
            .clickable { showEditDialog = true }
            .testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.prefPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            Text(
                text = value.value,
                modifier = Modifier.padding(top = 4.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.weight(1f))
        // An empty or blank stored value shows no swatch at all rather than the white fallback
        // from hexToColor.
        if (value.value.isNotBlank()) {
            Box(
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(16.dp)
                    .size(30.dp)
                    .background(value.value.hexToColor())
            )
        }
    }

    if (showEditDialog) {
        // Cancel only closes the dialog, while confirm saves first and then closes, so a cancelled
        // edit never reaches the wrapper.
        ColorInputDialog(
            value.value,
            { showEditDialog = false },
            { value.setter(it); showEditDialog = false }
        )
    }
}

@Composable
fun ColorInputDialog(
    initialValue: String,
    onDismissRequest: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // This one controller is shared by the picker, the text field and the reset button, and the
    // AlphaTile previews its current color.
    val controller = rememberColorPickerController()
    // Seeded once from initialValue. Because remember has no key, a change to initialValue while
    // the dialog is open does not reset this text.
    val hexCode: MutableState<String> = remember { mutableStateOf(initialValue) }
    val padding = 10.dp
    val spacedBy = 8.dp

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = { onValueChange(hexCode.value) },
                enabled = isCodeValid(hexCode)
            ) {
                Text(stringResource(R.string.confirmSave))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.colorPickerTitle))
        },
        text = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The picker reports an AARRGGBB hex string. Dropping its first two characters
                // keeps the RRGGBB form that isCodeValid and hexToColor expect.
                HsvColorPicker(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(192.dp)
                        .padding(padding),
                    controller = controller,
                    onColorChanged = { colorEnvelope: ColorEnvelope ->
                        hexCode.value = colorEnvelope.hexCode.substring(2)
                    },
                    initialColor = initialValue.hexToColor()
                )
                Spacer(modifier = Modifier.height(spacedBy))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every keystroke updates hexCode. The picker only moves once the text is
                    // valid, so partial input such as "12ab" leaves it where it was. An empty
                    // field counts as valid and moves the picker to white, because hexToColor("")
                    // falls back to white.
                    TextField(
                        modifier = Modifier
                            .weight(5f)
                            .align(Alignment.CenterVertically)
                            .testTag("colorPrefValue"),
                        value = hexCode.value,
                        onValueChange = {
                            hexCode.value = it
                            if (isCodeValid(hexCode)) {
                                controller.selectByColor(hexCode.value.hexToColor(), true)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.weight(0.5f))
                    // Only the controller is set to white here. The text field changes only if the
                    // picker reports the new color back through onColorChanged.
                    TextButton(
                        onClick = { controller.selectByColor(Color.White, true) },
                        Modifier.align(Alignment.CenterVertically)
                    ) {
                        Text(stringResource(R.string.restoreDefault))
                    }
                }
                Spacer(modifier = Modifier.height(spacedBy))
                AlphaTile(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    controller = controller
                )
            }
        }
    )
}

// Accepts an empty value or six hex digits (RRGGBB)
private fun isCodeValid(hexCode: MutableState<String>): Boolean {
    // The regex must match the whole string, so "1a2B3c" passes while "#112233" or "1a2b3c4" fail.
    // An empty string also passes, and confirming it saves an empty value. The non-short-circuit
    // `or` still runs the regex when the string is empty.
    return hexCode.value.matches(Regex("[A-Fa-f0-9]{6}")) or (hexCode.value.isEmpty())
}

// Parses an RRGGBB string, falling back to white
fun String.hexToColor(): Color  {
    // Any length other than six, including empty, yields white without parsing.
    if (this.length != 6) {
        return Color.White
    }
    try {
        // Each pair of hex digits becomes one 0–255 channel. For example, "FF8000" gives 255, 128
        // and 0, which is orange.
        return Color(
            this.substring(0, 2).toInt(16),
            this.substring(2, 4).toInt(16),
            this.substring(4, 6).toInt(16)
        )
    } catch (nfe: NumberFormatException) {
        // Six characters that are not hex, such as "GG0000", fail in toInt(16) and also fall back
        // to white.
        return Color.White
    }
}

@Preview
@Composable
fun ColorPreferencePreview() {
    MaterialTheme {
        // Previews the dialog alone, starting from black, with callbacks that do nothing.
        ColorInputDialog("000000", { }, { })
    }
}
