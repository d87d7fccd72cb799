/*
 * Routes system back presses to onBack while enabled, through AndroidX BackHandler.
 */
package net.soltazo.nvp.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun BackHandlerWrapper(enabled: Boolean, onBack: () -> Unit) {
  BackHandler(enabled = enabled) { onBack() }
}
