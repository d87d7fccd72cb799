package net.soltazo.nvplib

import net.soltazo.nvp.stubs.StubPen
import net.soltazo.nvplib.data.InsulinDose
import net.soltazo.nvplib.data.PenData
import net.soltazo.nvplib.data.PenResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NvpControllerTest {
    private val now = System.currentTimeMillis() / 1000 * 1000
    /**
     * Seven doses, 1 to 7 hours before now, newest first, with 10 to 70 tenths.
     */
    private val doses = (1..7).map { now - it * 3_600_000L to it * 10 }

    private fun read(pen: StubPen, stopCondition: (String, InsulinDose) -> Boolean = { _, _ -> false }) =
        NvpController(reader = object : DataReader {
            override fun readData(input: ByteArray) = pen.transceive(input)
        }, stopCondition = stopCondition).dataRead()

    @Test
    fun readsSerialModelAndEveryDoseNewestFirstAcrossSegmentEvents() {
        // An eighth dose 40 days back makes eight entries, which at three per event need three
        // segment events.
        val history = doses + (now - 40 * 86_400_000L to 25)
        val result = read(StubPen("SN-7", "Model X", history))
        assertEquals(PenResult.Success(PenData("SN-7", "Model X", history.map { InsulinDose(it.first, it.second) })), result)
    }

    @Test
    fun theStopConditionEndsTheTransferAtTheFirstKnownDoseAndReleasesThePen() {
        val pen = StubPen("SN-7", "Model X", doses)
        // The condition is true from the fifth dose, 5 hours back, onward, so only the four newer
        // doses are kept.
        val result = read(pen) { serial, dose -> serial == "SN-7" && dose.time <= doses[4].first }
        assertEquals(doses.take(4).map { InsulinDose(it.first, it.second) }, (result as PenResult.Success).data.doseList)
        assertTrue(pen.released)
    }

    @Test
    fun refusedOrMalformedExchangesEndInAFailure() {
        assertTrue(read(StubPen("SN-7", "Model X", doses, protocol = 1)) is PenResult.Failure)
        // Covers a different protocol number and a pen lost after 40 APDUs.
        assertTrue(read(StubPen("SN-7", "Model X", doses, loseAfter = 40)) is PenResult.Failure)
        val refusing = NvpController(reader = object : DataReader {
            override fun readData(input: ByteArray) = byteArrayOf(0x6A, 0x82.toByte())
        })
        assertTrue(refusing.dataRead() is PenResult.Failure)
        // A zero byte followed by the success word that the stub also uses.
        val garbage = NvpController(reader = object : DataReader {
            override fun readData(input: ByteArray) = byteArrayOf(0, 0x90.toByte(), 0)
        })
        assertTrue(garbage.dataRead() is PenResult.Failure)
    }
}
