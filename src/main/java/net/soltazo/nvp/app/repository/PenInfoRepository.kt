package net.soltazo.nvp.app.repository

import kotlinx.coroutines.flow.StateFlow
import net.soltazo.nvp.model.Dose
import net.soltazo.nvplib.data.PenResult

/**
 * Gives the doses of the last pen read, and every read's result to one callback.
 */
interface PenInfoRepository {
    val doseList: StateFlow<List<Dose>>

    fun registerOnDataReceivedCallback(callback: (PenResult) -> Unit)
}
