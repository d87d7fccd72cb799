package net.soltazo.nvp.app

import net.soltazo.nvp.stubs.StubPen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2: reading a pen through MainActivity's NFC reader mode. */
class PenReadTest : AppTest() {
    @Test
    fun readDosesAppearAndASecondReadAddsOnlyNewOnes() {
        val doses = listOf(at(1, 8, 0) to 25, at(0, 12, 0) to 63)
        read(StubPen("SN-1", "Pen", doses), "6.3")
        assertTrue(shown("2.5"))

        // Same serial with one newer dose added. One entry per segment event lets the count of
        // sent events show where the transfer stopped.
        val again = StubPen("SN-1", "Pen", doses + (at(0, 19, 0) to 71), entriesPerEvent = 1)
        read(again, "7.1")
        // The transfer stopped at the first stored dose, the second of three, newest first.
        assertEquals(2, again.eventsSent)
        assertTrue(again.released)
        assertEquals(1, count("6.3"))
        assertEquals(1, count("2.5"))
    }

    @Test
    fun aTagLostMidReadShowsTheErrorAndStoresNothing() {
        // The stub throws IOException on its 26th APDU, during the exchange.
        read(StubPen("SN-2", "Pen", listOf(at(0, 9, 0) to 40), loseAfter = 25), "Read error")
        assertTrue(shown("No doses yet. Scan a pen."))
        openDrawerAndClick("Pen settings")
        assertFalse(shown("SN-2"))
    }

    @Test
    fun aRefusedAssociationShowsTheErrorAndStoresNothing() {
        read(StubPen("SN-3", "Pen", listOf(at(0, 9, 0) to 40), protocol = 20602), "Read error")
        assertTrue(shown("No doses yet. Scan a pen."))
        openDrawerAndClick("Pen settings")
        assertFalse(shown("SN-3"))
    }
}
