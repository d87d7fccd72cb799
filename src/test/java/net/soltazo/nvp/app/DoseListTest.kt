package net.soltazo.nvp.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import net.soltazo.nvp.stubs.StubPen
import net.soltazo.nvp.stubs.launchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 1, 3 and 4: the start, the dose list, and deleting a selected injection. */
class DoseListTest : AppTest() {
    /**
     * Values are tenths of a unit, so 20 shows as 2.0. Three doses a minute apart, one alone, and
     * two five minutes apart make three injections.
     */
    private val pen = StubPen("SN-1", "Pen", listOf(
        at(1, 8, 0) to 20, at(1, 8, 1) to 15, at(1, 8, 2) to 64,
        at(0, 7, 0) to 30, at(0, 12, 0) to 10, at(0, 12, 5) to 82,
    ))

    @Test
    fun startShowsTheTopBarAndTheEmptyList() {
        assertTrue(shown("Pen dose diary"))
        compose.onNodeWithContentDescription("Open drawer").assertExists()
        assertTrue(shown("No doses yet. Scan a pen."))
    }

    @Test
    fun dosesShowByDayAndInjectionWithLeadingSmallDosesIgnored() {
        read(pen, "8.2")
        val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        assertTrue(shown(LocalDate.now().format(day)))
        assertTrue(shown(LocalDate.now().minusDays(1).format(day)))
        compose.onNode(hasText("2.0") and hasText("1.5") and hasText("6.4")).assertExists()
        compose.onNode(hasText("1.0") and hasText("8.2")).assertExists()
        // Only the leading small doses of an injection are struck: 2.0 and 1.5 before 6.4, and 1.0
        // before 8.2. 3.0 is alone, and 6.4 and 8.2 end their injections.
        assertEquals(listOf(true, true, false, false, true, false), listOf("2.0", "1.5", "6.4", "3.0", "1.0", "8.2").map { struckThrough(it) })
    }

    @Test
    fun aSelectedInjectionIsDeletedAfterConfirmationOnly() {
        read(pen, "8.2")
        click("8.2")
        // A second click on the same injection clears the selection, so no delete action is
        // offered.
        click("8.2")
        assertFalse(shown("Delete selected"))
        click("8.2")
        compose.onNode(hasText("Delete selected") and hasClickAction()).performClick()
        assertTrue(shown("The doses of this injection will be deleted. Go on?"))
        click("Cancel")
        assertTrue(shown("8.2"))
        compose.onNode(hasText("Delete selected") and hasClickAction()).performClick()
        click("OK")
        compose.waitUntil(5_000) { !shown("8.2") }
        assertFalse(shown("1.0"))
        assertTrue(shown("3.0") && shown("6.4"))

        // Leaving the app and opening it again keeps them deleted.
        app.close()
        app = launchApp()
        waitFor("3.0")
        // waitUntil throws when 8.2 never appears, so a failed wait shows that the deletion was
        // kept.
        assertFalse(runCatching { compose.waitUntil(2_000) { shown("8.2") } }.isSuccess)
    }
}
