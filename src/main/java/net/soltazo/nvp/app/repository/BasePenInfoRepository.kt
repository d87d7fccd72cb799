/*
 * Loads pen data through a DataReader and publishes it. loadData builds a controller, performs one
 * read and passes the result to setResult. setResult first calls the registered callback with any
 * result. Only on success does it replace doseList with one Dose per entry, each tagged with the
 * pen's serial. Failures leave the previous list unchanged.
 */
package net.soltazo.nvp.app.repository

import kotlinx.coroutines.flow.MutableStateFlow
import net.soltazo.nvp.model.Dose
import net.soltazo.nvplib.DataReader
import net.soltazo.nvplib.NvpController
import net.soltazo.nvplib.data.PenResult

abstract class BasePenInfoRepository : LoadablePenInfoRepository {
    override val doseList: MutableStateFlow<List<Dose>> = MutableStateFlow(emptyList())

    /**
     * Holds a single listener; registering again replaces it, and the default no-op drops results
     * delivered before registration.
     */
    private var callback: (PenResult) -> Unit = {}

    override fun registerOnDataReceivedCallback(callback: (PenResult) -> Unit) {
        this.callback = callback
    }

    protected fun setResult(result: PenResult) {
        callback(result)

        when (result) {
            is PenResult.Success -> {
                // Assigns a new list, replacing earlier doses instead of appending, and marks
                // every dose as not ignored.
                doseList.value = result.data.doseList.map { insulinDose ->
                    Dose(
                        time = insulinDose.time,
                        value = insulinDose.units,
                        ignored = false,
                        serial = result.data.serial
                    )
                }
            }

            else -> {}
        }
    }

    override fun loadData(dataReader: DataReader) {
        // A fresh controller is built on each call around the given reader.
        val nvpController = NvpController(reader = dataReader)

        val result = nvpController.dataRead()
        setResult(result)
    }
}
