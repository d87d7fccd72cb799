/*
 * The app's Compose UI around the dose list. MainScreen keeps which screen is shown and draws the
 * settings slots it is given, or the dose screen. The dose screen is a drawer holding the pen
 * list, a top bar, an optional status line, and DoseList. DoseList splits dose groups by day and
 * lets one group be selected and deleted. DoseDisplay draws one group as a row, and CustomTopBar
 * is also used by the pen settings screen.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import kotlinx.coroutines.launch
import net.soltazo.nvp.model.Dose
import net.soltazo.nvp.model.DoseGroup
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvp.model.groupByDate
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.app_name
import net.soltazo.nvp.ui.ui.generated.resources.delete_dose_warning
import net.soltazo.nvp.ui.ui.generated.resources.delete_selected
import net.soltazo.nvp.ui.ui.generated.resources.empty_list_message
import net.soltazo.nvp.ui.ui.generated.resources.open_drawer
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * An enum, so rememberSaveable can save the current screen.
 */
private enum class Screen { DOSES, PEN_SETTINGS, SETTINGS }

/**
 * The dose list with its drawer, or one of the settings screens, which get a way back.
 */
@Composable
fun MainScreen(
    doseList: List<DoseGroup>,
    status: StringResource?,
    penList: List<PenInfos>,
    selectedPen: String?,
    onPenSelected: (String?) -> Unit,
    onDoseDeletion: (List<Dose>) -> Unit,
    penSettings: @Composable (onBack: () -> Unit) -> Unit,
    settings: @Composable (onBack: () -> Unit) -> Unit,
) {
    // rememberSaveable keeps the chosen screen across activity recreation, so a rotation on a
    // settings screen stays there.
    var screen by rememberSaveable { mutableStateOf(Screen.DOSES) }
    val back = { screen = Screen.DOSES }
    // Runs the same back action the settings screens get, and is enabled only while one of them is
    // shown.
    BackHandlerWrapper(enabled = screen != Screen.DOSES, onBack = back)
    when (screen) {
        Screen.PEN_SETTINGS -> penSettings(back)
        Screen.SETTINGS -> settings(back)
        Screen.DOSES -> {
            val drawerState = rememberDrawerState(DrawerValue.Closed)
            val scope = rememberCoroutineScope()
            // Plain remember, so the selection is lost when the dose screen leaves composition,
            // for example after opening a settings screen.
            val currentDoseGroup: MutableState<DoseGroup?> = remember { mutableStateOf(null) }
            // Enabled only while the drawer is open. Closing needs a coroutine because
            // DrawerState.close suspends.
            BackHandlerWrapper(enabled = drawerState.isOpen) { scope.launch { closeDrawerOnBack(drawerState) } }
            ModalNavigationDrawer(
                drawerState = drawerState,
                drawerContent = {
                    SideMenu(SideMenuParams(
                        penList,
                        selectedPen,
                        onItemClick = {
                            onPenSelected(it)
                            scope.launch { closeDrawerOnPenChosen(drawerState) }
                        },
                        onPenSettingsClick = { screen = Screen.PEN_SETTINGS },
                        onSettingsClick = { screen = Screen.SETTINGS },
                    ))
                },
            ) {
                Scaffold(topBar = {
                    CustomTopBar(stringResource(Res.string.app_name), Icons.Filled.Menu, stringResource(Res.string.open_drawer)) {
                        // open suspends during the animation, so it is launched in the remembered
                        // scope, which is cancelled if the dose screen leaves composition.
                        scope.launch { drawerState.open() }
                    }
                }) { innerPadding ->
                    Column(Modifier.padding(innerPadding)) {
                        // status is the reading or error message set by the view model, and null
                        // after a successful read, which hides this line.
                        status?.let { Text(stringResource(it), Modifier.padding(16.dp), MaterialTheme.colorScheme.primary) }
                        // Deleting also clears the selection, because the deleted group leaves the
                        // list.
                        DoseList(
                            doseList,
                            currentDoseGroup.value,
                            // Clicking the selected group again clears the selection
                            { currentDoseGroup.value = if (currentDoseGroup.value == it) null else it },
                            { onDoseDeletion(it); currentDoseGroup.value = null },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Title bar with a single navigation icon: the dose screen uses it to open the drawer, and the pen
 * settings screen uses it to go back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopBar(title: String, icon: ImageVector, iconDescription: String, onIconClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onIconClick) { Icon(icon, contentDescription = iconDescription) }
        },
    )
}

/**
 * The groups by day, newest first; the selected group can be deleted after a confirmation.
 */
@Composable
fun DoseList(
    doseList: List<DoseGroup>,
    selected: DoseGroup?,
    onDoseClick: (DoseGroup) -> Unit,
    onDoseDeletion: (List<Dose>) -> Unit,
) {
    // An empty list shows only the message, so no delete button appears even if a group is still
    // selected.
    if (doseList.isEmpty()) {
        Text(stringResource(Res.string.empty_list_message), Modifier.padding(16.dp))
        return
    }
    // Set by the delete button and cleared by either dialog button, since ConfirmDialog's ok also
    // calls onDismiss.
    var confirm by remember { mutableStateOf(false) }
    if (selected != null) {
        Button(onClick = { confirm = true }, Modifier.padding(8.dp)) { Text(stringResource(Res.string.delete_selected)) }
        if (confirm) {
            ConfirmDialog(
                stringResource(Res.string.delete_selected),
                stringResource(Res.string.delete_dose_warning),
                { onDoseDeletion(selected.doses) },
                { confirm = false },
            )
        }
    }
    LazyColumn {
        // groupByDate gives each day as an epoch-day number with its groups. The string header key
        // stays distinct from the group keys, which are dose ids.
        doseList.groupByDate().forEach { (date, groups) ->
            item(key = "day $date") {
                // date counts days since the epoch, and FormatStyle.FULL prints the weekday and
                // full date in the device locale.
                Text(
                    LocalDate.ofEpochDay(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
                    Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // Each group is keyed by its first dose's id, so a group must not be empty, since
            // first() throws on an empty list.
            items(
                groups.size,
                ItemKeyFunction({ (it as DoseGroup).doses.first().id }, groups),
                ItemContentTypeFunction(NullItemKey, groups),
            ) {
                // Compared with ==, so whether a refreshed group stays highlighted depends on
                // DoseGroup's equals.
                val color = if (groups[it] == selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
                Box(Modifier.background(color)) { DoseDisplay(groups[it], onDoseClick) }
            }
        }
    }
}

/**
 * One injection: its time, its doses (ignored ones struck through) and its pen's colour.
 */
@Composable
fun DoseDisplay(group: DoseGroup, onDoseClick: (DoseGroup) -> Unit) {
    // The whole row is clickable, so a tap anywhere on it selects or clears the group through
    // onDoseClick.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onDoseClick(group) }
            .padding(16.dp, 8.dp),
    ) {
        // The group's time is its first dose's time, shown as a short time in the device's default
        // time zone.
        Text(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(group.doses.first().time)), Modifier.width(72.dp))
        group.doses.forEach {
            Text(
                it.displayedValue(),
                Modifier.padding(end = 12.dp),
                color = if (it.ignored) Color.Gray else Color.Unspecified,
                textDecoration = if (it.ignored) TextDecoration.LineThrough else null,
            )
        }
        // The spacer takes the leftover width and pushes the colour box to the row's end.
        Spacer(Modifier.weight(1f))
        // A blank colour string draws no box; any other string is passed to hexToColor.
        group.doses.first().color.takeIf { it.isNotBlank() }?.let {
            Box(Modifier.size(20.dp).background(it.hexToColor()))
        }
    }
}
