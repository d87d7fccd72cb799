/*
 * Checks the settings screen against the dose list, the back behaviour, and what survives a
 * restart, using a pen with doses at 8:00, 8:30 and 10:00. The restart test closes the app and
 * reads the Room storage and the preferences through fresh repository objects. The last test
 * checks how DoseSettings map to a DoseGroupConfig of group delay and ignore threshold.
 */
package net.soltazo.nvp.app

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.soltazo.nvp.app.repository.DoseSettings
import net.soltazo.nvp.app.repository.PreferencesRepository
import net.soltazo.nvp.app.repository.StorageRepository
import net.soltazo.nvp.model.DoseGroupConfig
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvp.stubs.StubPen
import net.soltazo.nvplib.storage.DoseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 7, 8 and 9: settings, back, and what a restart keeps. */
class SettingsTest : AppTest() {
    private val pen = StubPen("SN-1", "Pen", listOf(at(0, 8, 0) to 10, at(0, 8, 30) to 50, at(0, 10, 0) to 60))

    @Test
    fun theListFollowsTheSettings() {
        read(pen, "6.0")
        // With the default 60-minute delay, 8:00 and 8:30 form one injection, and 10:00, 90
        // minutes later, forms another. 1.0 leads its injection and is not above 20 tenths, so it
        // is struck.
        compose.onNode(hasText("1.0") and hasText("5.0")).assertExists()
        assertTrue(struckThrough("1.0"))

        openDrawerAndClick("Settings")
        compose.onNodeWithTag("groupDoses").performClick()
        back()
        // With grouping off each dose stands alone, and a dose that ends its group is never
        // struck.
        compose.onNode(hasText("1.0") and hasText("5.0")).assertDoesNotExist()
        assertFalse(struckThrough("1.0"))

        openDrawerAndClick("Settings")
        compose.onNodeWithTag("groupDoses").performClick()
        edit("groupDelay", "100")
        // A non-numeric delay is not taken, so 100 stays.
        edit("groupDelay", "abc")
        assertTrue(shown("100 min"))
        compose.onNodeWithTag("autoIgnore").performClick()
        back()
        // A 100-minute delay joins all three doses, and with auto-ignore off nothing is struck.
        compose.onNode(hasText("1.0") and hasText("6.0")).assertExists()
        assertFalse(struckThrough("1.0"))

        openDrawerAndClick("Settings")
        compose.onNodeWithTag("autoIgnore").performClick()
        edit("ignoreValue", "0.5")
        assertTrue(shown("0.5 U"))
        back()
        // A threshold of 0.5 U is 5 tenths, below 1.0, so 1.0 stays unstruck.
        assertFalse(struckThrough("1.0"))
    }

    /**
     * A closed drawer lies left of the screen, so a left edge at or above zero counts as open.
     */
    private fun drawerOpen() = compose.onNodeWithText("Pen list").fetchSemanticsNode().boundsInRoot.left >= 0

    @Test
    fun backReturnsToTheListClosesTheDrawerThenLeaves() {
        for (screen in listOf("Settings", "Pen settings")) {
            openDrawerAndClick(screen)
            assertFalse(shown("No doses yet. Scan a pen."))
            back()
            assertTrue(shown("No doses yet. Scan a pen."))
        }
        compose.onNodeWithContentDescription("Open drawer").performClick()
        compose.waitForIdle()
        assertTrue(drawerOpen())
        back()
        assertFalse(drawerOpen())
        // Nothing of the app's takes the next back: Android's own handling leaves the app.
        app.onActivity { assertFalse((it as ComponentActivity).onBackPressedDispatcher.hasEnabledCallbacks()) }
    }

    @Test
    fun dosesPensAndSettingsSurviveARestart() {
        read(pen, "6.0")
        openDrawerAndClick("Pen settings")
        edit("penName", "Evening")
        waitFor("Evening")
        back()
        openDrawerAndClick("Settings")
        compose.onNodeWithTag("autoIgnore").performClick()
        edit("groupDelay", "45")
        app.close()

        // What a new start of the app reads: the Room file and the preferences
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val storage = StorageRepository(DoseStorage(context))
        assertEquals(listOf(PenInfos("Pen", "SN-1", "Evening", "")), runBlocking { storage.pens.first() })
        // Values are stored as raw tenths.
        assertEquals(listOf(10, 50, 60), runBlocking { storage.doses.first() }.map { it.value })
        assertEquals(DoseSettings(groupDelay = 45, autoIgnore = false), PreferencesRepository(context).settings.value)
    }

    @Test
    fun preferencesMapToTheDoseGroupConfig() {
        val preferences = PreferencesRepository(ApplicationProvider.getApplicationContext())
        // The defaults give a 60-minute delay and a 20-tenth threshold. Grouping off gives delay 0
        // and keeps the threshold, and auto-ignore off gives -1, which turns ignoring off.
        assertEquals(DoseGroupConfig(60, 20), preferences.settings.value.toDoseGroupConfig())
        preferences.update(DoseSettings(groupDoses = false, groupDelay = 30, ignoreBelow = 5))
        assertEquals(DoseGroupConfig(0, 5), preferences.settings.value.toDoseGroupConfig())
        preferences.update(DoseSettings(groupDelay = 30, autoIgnore = false))
        assertEquals(DoseGroupConfig(30, -1), preferences.settings.value.toDoseGroupConfig())
    }
}
