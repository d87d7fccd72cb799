package net.soltazo.nvp.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import net.soltazo.nvp.stubs.launchApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheEmptyDoseList() {
        launchApp()
        compose.onNodeWithText("Pen dose diary").assertExists()
        compose.onNodeWithContentDescription("Open drawer").assertExists()
        compose.onNodeWithText("No doses yet. Scan a pen.").assertExists()
    }
}
