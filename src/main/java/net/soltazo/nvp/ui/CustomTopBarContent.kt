/*
 * Supplies composable content that draws CustomTopBar with the given dropdown menu params and
 * actions plus an open-drawer callback. Each call either skips its group or remembers that
 * callback in the composer, keyed on the scope instance and the drawer state, so the same lambda
 * is reused across recompositions until one of them changes. Invoking the callback launches
 * drawerState.open() on scope, so the scope handed in must still be active when the bar is tapped.
 */
package net.soltazo.nvp.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CustomTopBarContent(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val dropdownMenuParams: MainDropdownMenuParams,
    private val dropdownMenuActions: MainDropdownMenuActions,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C106@3955L135,105@3908L328:MainScreen.kt#51jxcc")
        // Low two bits equal to 2 while the composer is skipping means nothing changed, so the
        // previous output is kept and the body is bypassed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-134301859, changed, -1, "net.soltazo.nvp.ui.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:105)")
            }
            composer.startReplaceGroup(-1633490746)
            sourceInformation(composer, "CC(remember):MainScreen.kt#9igjgp")
            val invalid = composer.changedInstance(scope) or composer.changed(drawerState)
            val lambda = composer.cache<() -> Unit>(invalid) { { openDrawer(scope, drawerState) } }
            composer.endReplaceGroup()
            CustomTopBar(
                lambda,
                dropdownMenuParams,
                dropdownMenuActions,
                composer,
                0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    private fun openDrawer(
        scope: CoroutineScope,
        drawerState: DrawerState,
    ) {
        scope.launch {
            drawerState.open()
        }
    }
}
