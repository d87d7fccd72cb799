/*
 * Checks that hexToColor turns six hex digits, in either case, into a colour and any other string
 * into white.
 */
package net.soltazo.nvp.ui

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorPreferenceTest {
    @Test
    fun hexCodesBecomeColoursAndInvalidCodesWhite() {
        assertEquals(Color(255, 128, 0), "FF8000".hexToColor())
        assertEquals(Color(0x12, 0xab, 0xcd), "12abcd".hexToColor())
        listOf("", "FF80", "FF80000", "GG0000").forEach { assertEquals(Color.White, it.hexToColor()) }
    }
}
