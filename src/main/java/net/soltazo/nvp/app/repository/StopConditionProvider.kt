package net.soltazo.nvp.app.repository

import net.soltazo.nvp.model.Dose
import net.soltazo.nvplib.data.InsulinDose

/**
 * Stops a read at the first dose already stored for that pen, so a read fetches only new doses.
 */
class StopConditionProvider(private val storageRepository: StorageRepository) {
    val stopCondition: (String, InsulinDose) -> Boolean = { serial, dose ->
        storageRepository.isStored(Dose(time = dose.time, value = dose.units, serial = serial))
    }
}
