/*
 * Draws a labelled toggle row whose switch reads and writes a StateWrapper, and shows
 * caller-supplied column content beneath that row only while the wrapper's value is true. The
 * switch keeps no checked state of its own, so the wrapper's value alone decides what is drawn.
 */
package net.soltazo.nvp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// wrapper describes the state of the switch,
// content is displayed only if checked
@Composable
fun ExpandableSwitch(label:String, description: String? = null, wrapper:StateWrapper<Boolean> = stateWrapper(false), testTag: String ="", content: @Composable ColumnScope.() -> Unit) {
	Column {
		Row(Modifier.fillMaxWidth()) {
			// Weight 1f gives the text column all the width the switch leaves, so a long
			// description wraps instead of pushing the switch off the row.
			Column(
				Modifier.prefPadding().align(Alignment.CenterVertically).weight(1f)) {
				Text(label, style = MaterialTheme.typography.bodyLarge)
				if (description != null) {Text(description, modifier = Modifier.padding(top = 4.dp), softWrap = true, style = MaterialTheme.typography.bodySmall)}
			}
			// Each toggle passes the new checked value to the wrapper's setter rather than
			// changing anything locally.
			Switch(wrapper.value, onCheckedChange = { wrapper.setter(it) }, modifier = Modifier.padding(8.dp).testTag(testTag))
		}
		// The content goes inside the outer Column, below the whole row, and is composed only
		// while the value is true.
		if (wrapper.value) content()
	}
}

@Composable @Preview
fun ExpandableSwitchPreview() {
	MaterialTheme{
		// No wrapper is passed, so this preview uses the default stateWrapper(false).
		ExpandableSwitch("First", "Bonjour") {
			Row(verticalAlignment = Alignment.CenterVertically) { Text("content when first is ON") }
		}
	}
}
