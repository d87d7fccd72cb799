/*
 * Lays out the settings page as a scaffold whose top bar calls onBack, above two expandable
 * switches that each nest a text preference. Each preference gets a StateWrapper built anew on
 * every composition. Its value is the caller's number put into a localized string. Its setter
 * parses the edited text and passes the number to the caller's setter, so the caller's state stays
 * the only copy.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt
import net.soltazo.nvp.model.Dose
import net.soltazo.nvp.ui.ui.generated.resources.Res
import net.soltazo.nvp.ui.ui.generated.resources.auto_ignore
import net.soltazo.nvp.ui.ui.generated.resources.auto_ignore_details
import net.soltazo.nvp.ui.ui.generated.resources.auto_ignore_value
import net.soltazo.nvp.ui.ui.generated.resources.auto_ignore_value_suffix
import net.soltazo.nvp.ui.ui.generated.resources.back_button
import net.soltazo.nvp.ui.ui.generated.resources.group_delay
import net.soltazo.nvp.ui.ui.generated.resources.group_delay_suffix
import net.soltazo.nvp.ui.ui.generated.resources.group_doses
import net.soltazo.nvp.ui.ui.generated.resources.group_doses_details
import net.soltazo.nvp.ui.ui.generated.resources.settings
import org.jetbrains.compose.resources.stringResource

/**
 * Grouping with its delay in minutes, and auto-ignore with its value in tenths of a unit. A value
 * is read up to its first space, so its shown unit may stay; one that isn't a number is refused.
 */
@Composable
fun SettingsScreen(
    groupDoses: StateWrapper<Boolean>,
    groupDelay: StateWrapper<Int>,
    autoIgnore: StateWrapper<Boolean>,
    ignoreBelow: StateWrapper<Int>,
    onBack: () -> Unit,
) {
    Scaffold(topBar = {
        CustomTopBar(stringResource(Res.string.settings), Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.back_button), onBack)
    }) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            ExpandableSwitch(stringResource(Res.string.group_doses), stringResource(Res.string.group_doses_details), groupDoses, "groupDoses") {
                // The delay text is cut at its first space and read as an Int, so an edit such as
                // "15 min" sets 15 and "abc" calls no setter. With no space, the whole text is
                // parsed.
                StringPreference(
                    stringResource(Res.string.group_delay),
                    StateWrapper(stringResource(Res.string.group_delay_suffix, groupDelay.value)) { text ->
                        text.substringBefore(' ').toIntOrNull()?.let(groupDelay.setter)
                    },
                    "groupDelay",
                )
            }
            ExpandableSwitch(stringResource(Res.string.auto_ignore), stringResource(Res.string.auto_ignore_details), autoIgnore, "autoIgnore") {
                // The value is cut at its first space, a comma becomes a dot, and the rest is read
                // as a Float and scaled to tenths. For example, "2,5 U" gives 2.5 and stores 25,
                // while "0.04" rounds to 0.
                StringPreference(
                    stringResource(Res.string.auto_ignore_value),
                    StateWrapper(stringResource(Res.string.auto_ignore_value_suffix, Dose(0, ignoreBelow.value).displayedValue())) { text ->
                        text.substringBefore(' ').replace(',', '.').toFloatOrNull()?.let { ignoreBelow.setter((it * 10).roundToInt()) }
                    },
                    "ignoreValue",
                )
            }
        }
    }
}
