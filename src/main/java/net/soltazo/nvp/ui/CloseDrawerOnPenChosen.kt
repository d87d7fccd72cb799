/*
 * Same body as closeDrawerOnBack: suspends until the given drawer is closed.
 */
package net.soltazo.nvp.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawerOnPenChosen(drawerState: DrawerState){
    drawerState.close()
}
