/*
 * Checks the drawer's per-pen filter and the pen settings screen, using two pens read under
 * separate serials. The tests rename a pen, set and clear its colour, and delete a pen together
 * with its doses.
 */
package net.soltazo.nvp.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import net.soltazo.nvp.stubs.StubPen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 5 and 6: the drawer's pen filter, and each pen's name, colour and deletion. */
class PenSettingsTest : AppTest() {
    private fun readTwoPens() {
        read(StubPen("SN-A", "Pen", listOf(at(0, 8, 0) to 25)), "2.5")
        read(StubPen("SN-B", "Pen", listOf(at(0, 9, 0) to 45)), "4.5")
    }

    @Test
    fun choosingAPenInTheDrawerShowsOnlyItsDoses() {
        readTwoPens()
        openDrawerAndClick("SN-B")
        assertTrue(shown("4.5"))
        assertFalse(shown("2.5"))
        openDrawerAndClick("All")
        assertTrue(shown("4.5") && shown("2.5"))
    }

    @Test
    fun aPenIsRenamedColouredAndDeletedWithItsDoses() {
        readTwoPens()
        openDrawerAndClick("Pen settings")
        edit("penName", "Morning")
        waitFor("Morning")

        compose.onAllNodesWithTag("penColor")[0].performClick()
        // Four hex digits leave Save disabled, while six are accepted.
        compose.onNodeWithTag("colorPrefValue").performTextReplacement("12AB")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithTag("colorPrefValue").performTextReplacement("FF0000")
        compose.onNodeWithText("Save").assertIsEnabled().performClick()
        waitFor("FF0000")
        // An empty colour removes the shown code.
        edit("penColor", "", input = "colorPrefValue", confirm = "Save")
        compose.waitUntil(5_000) { !shown("FF0000") }

        // The second delete button removes SN-B, as the wait below confirms. Scrolling first
        // brings it on screen.
        compose.onAllNodesWithTag("deletePen")[1].performScrollTo().performClick()
        assertTrue(shown("This pen and all of its doses will be deleted. Continue?"))
        click("OK")
        compose.waitUntil(5_000) { !shown("SN-B") }

        // Back on the list, only SN-A's 2.5 is left, so the dose went with the pen.
        back()
        assertTrue(shown("2.5"))
        assertFalse(shown("4.5"))
        openDrawerAndClick("Pen settings")
        // The name is cleared, and the test then waits for the serial SN-A to show.
        edit("penName", "")
        waitFor("SN-A")
    }
}
