/*
 * Builds a navigation drawer of pens: a bold heading, an entry for all pens, one entry per pen,
 * then pen settings and general settings items. SideMenu takes everything from a SideMenuParams
 * bundle and hands each pen row to SideMenuPen. That row marks itself selected by comparing its
 * serial with the selected serial, and reports its serial back through onItemClick when tapped.
 * The caller keeps the selection and the drawer only draws it and forwards clicks.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.all
import net.soltazo.nvp.ui.ui.generated.resources.pen_list
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun SideMenu(params: SideMenuParams) {
    ModalDrawerSheet(modifier = Modifier.width(240.dp)) {
        Text(
            stringResource(Res.string.pen_list),
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold
        )
        // The null pen goes first, so the all-pens entry sits above the list even when penList is
        // empty.
        SideMenuPen(null, params.selectedPen, params.onItemClick)
        params.penList.forEach {
            SideMenuPen(it, params.selectedPen, params.onItemClick)
        }
        NavigationDrawerItem(
            label = { Text("Pen settings") },
            selected = false,
            onClick = { params.onPenSettingsClick() },
            modifier = Modifier.padding(8.dp)
        )

        HorizontalDivider()
        NavigationDrawerItem(
            label = { Text("Settings") },
            selected = false,
            onClick = { params.onSettingsClick() },
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Composable
fun SideMenuPen(
    pen: PenInfos? = null,
    selectedSerial: String? = null,
    onItemClick: (String?) -> Unit = {}
) {
    // A row is selected when its serial equals selectedSerial. For example, with selectedSerial =
    // null the all-pens row matches because null == null.
    NavigationDrawerItem(
        label = {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null pen stands for the "all pens" entry
                Text(pen?.displayName() ?: stringResource(Res.string.all))
                // The weighted spacer takes the leftover width, which pushes the colour swatch to
                // the right edge of the row.
                Spacer(Modifier.weight(1f))
                pen?.color?.let {
                    // A blank colour draws no swatch, so only non-blank strings reach hexToColor.
                    if(it.isNotBlank())
                        Box(
                            Modifier
                                .size(20.dp)
                                .background(it.hexToColor())
                        )
                }
            }
        },
        selected = pen?.serial == selectedSerial,
        onClick = { onItemClick(pen?.serial) },
        modifier = Modifier.padding(8.dp),
    )
}

@Preview
@Composable
fun SideMenuPreview() {
    MaterialTheme {
        // With an empty penList, only the heading, the all-pens row and the two settings items
        // appear. The trailing lambda supplies onSettingsClick.
        SideMenu(
            SideMenuParams(
                penList = listOf(),
                selectedPen = null,
                onItemClick = {},
                onPenSettingsClick = {}
            ) {

            }
        )
    }
}

@Preview
@Composable
fun SideMenuPenPreview() {
    MaterialTheme {
        // The default arguments give a null pen and a null selectedSerial, so this previews the
        // all-pens row drawn as selected.
        SideMenuPen()
    }
}

/**
 * selectedPen is the serial of the chosen pen, null for all pens.
 */
data class SideMenuParams(
    val penList: List<PenInfos>,
    val selectedPen: String?,
    val onItemClick: (String?) -> Unit,
    val onPenSettingsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
)
