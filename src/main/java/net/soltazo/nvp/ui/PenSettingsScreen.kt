/*
 * Lists the stored pens under a top bar whose back arrow calls onBack. Each pen's block has a bold
 * heading with its display name and three preferences. Every edit copies the pen with one field
 * changed and hands the copy to onPenChange, while deletion hands the pen itself to onPenDeletion.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.back_button
import net.soltazo.nvp.ui.ui.generated.resources.delete_pen
import net.soltazo.nvp.ui.ui.generated.resources.delete_pen_warning
import net.soltazo.nvp.ui.ui.generated.resources.pen_color
import net.soltazo.nvp.ui.ui.generated.resources.pen_name
import net.soltazo.nvp.ui.ui.generated.resources.pen_settings
import org.jetbrains.compose.resources.stringResource

/**
 * For each pen: its name, its colour, and its deletion with its doses.
 */
@Composable
fun PenSettingsScreen(
    penList: List<PenInfos>,
    onPenChange: (PenInfos) -> Unit,
    onPenDeletion: (PenInfos) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(topBar = {
        CustomTopBar(stringResource(Res.string.pen_settings), Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.back_button), onBack)
    }) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding)) {
            // Keyed by serial, so a pen's rows keep their state when the list reorders or another
            // pen is deleted.
            items(penList, key = { it.serial }) { pen ->
                Text(pen.displayName(), Modifier.prefPadding(), MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                // The copy is made from the pen as last received, so a name edit keeps the stored
                // colour, and a colour edit keeps the stored name.
                StringPreference(stringResource(Res.string.pen_name), StateWrapper(pen.name) { onPenChange(pen.copy(name = it)) }, "penName")
                ColorPreference(stringResource(Res.string.pen_color), StateWrapper(pen.color) { onPenChange(pen.copy(color = it)) }, "penColor")
                ActionPreference(stringResource(Res.string.delete_pen), stringResource(Res.string.delete_pen_warning), { onPenDeletion(pen) }, "deletePen")
                // The divider closes each pen's block, so it also follows the last pen.
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
            }
        }
    }
}
