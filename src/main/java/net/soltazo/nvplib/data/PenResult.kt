package net.soltazo.nvplib.data

/**
 * One dose entry of the pen: time in milliseconds since the epoch, units in tenths of a unit.
 */
data class InsulinDose(val time: Long, val units: Int)

data class PenData(val serial: String, val model: String, val doseList: List<InsulinDose>)

sealed class PenResult {
    /** A read has started; its result follows. */
    data object Reading : PenResult()

    data class Success(val data: PenData) : PenResult()

    data class Failure(val reason: String) : PenResult()
}
