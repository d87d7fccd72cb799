package net.soltazo.nvp.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The value a preference row shows, and what its editor calls to change it.
 */
class StateWrapper<T>(val value: T, val setter: (T) -> Unit)

/**
 * A StateWrapper over state that the composable keeps itself.
 */
@Composable
fun <T> stateWrapper(initial: T): StateWrapper<T> {
    var state by remember { mutableStateOf(initial) }
    return StateWrapper(state) { state = it }
}

/**
 * The padding around the text of a preference row.
 */
fun Modifier.prefPadding() = padding(horizontal = 16.dp, vertical = 8.dp)
