/*
 * Turns DoseStorage's pen and dose records into PenInfos and Dose. doses joins each dose to its
 * pen by id, so every Dose carries its pen's serial and colour, and a change to either table emits
 * again. The write methods look the pen up by serial first and do nothing when it is unknown.
 * addDoses and isStored both compare against the pen's stored doses with Dose.compareValues.
 */
package net.soltazo.nvp.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import net.soltazo.nvp.model.Dose
import net.soltazo.nvp.model.PenInfos
import net.soltazo.nvplib.storage.DoseStorage
import net.soltazo.nvplib.storage.room.entities.RoomDose
import net.soltazo.nvplib.storage.room.entities.RoomPen

/**
 * Pens and doses as the model has them. The blocking calls must run off the main thread.
 */
class StorageRepository(private val doseStorage: DoseStorage) {
    val pens: Flow<List<PenInfos>> = doseStorage.pens.map { pens -> pens.map { PenInfos(it.model, it.serial, it.name, it.color) } }

    val doses: Flow<List<Dose>> = combine(doseStorage.doses, doseStorage.pens) { doses, pens ->
        val pensById = pens.associateBy { it.id }
        // A dose whose pen id matches no listed pen is dropped, not shown without a serial.
        doses.mapNotNull { dose -> pensById[dose.pen]?.let { dose.toDose(it) } }
    }

    fun addPen(serial: String, model: String) {
        doseStorage.addPen(serial, model)
    }

    /**
     * Stores the doses of a known pen (by serial) that are not stored yet (Dose.compareValues).
     */
    fun addDoses(doses: List<Dose>) {
        // Example: doses for serials A, A and B make two groups. If only A is a stored pen, B's
        // dose is skipped, and only those of A's two doses that match no stored dose are added.
        doses.groupBy { it.serial }.forEach { (serial, penDoses) ->
            val pen = doseStorage.getPen(serial) ?: return@forEach
            val stored = storedDoses(pen)
            doseStorage.addDoses(penDoses.filter { dose -> stored.none { it.compareValues(dose) } }
                .map { RoomDose(time = it.time, value = it.value, pen = pen.id) })
        }
    }

    fun isStored(dose: Dose) = doseStorage.getPen(dose.serial)?.let { pen -> storedDoses(pen).any { it.compareValues(dose) } } ?: false

    /**
     * The pen field is 0 because a Dose carries its pen's serial, not the pen's id.
     */
    fun deleteDoses(doses: List<Dose>) = doseStorage.deleteDoses(doses.map { RoomDose(it.id, it.time, it.value, 0) })

    fun updatePen(pen: PenInfos) {
        doseStorage.getPen(pen.serial)?.let { doseStorage.updatePen(it.copy(name = pen.name, color = pen.color)) }
    }

    fun deletePen(pen: PenInfos) {
        doseStorage.getPen(pen.serial)?.let { doseStorage.deletePen(it) }
    }

    private fun storedDoses(pen: RoomPen) = doseStorage.getDoses(pen).map { it.toDose(pen) }

    private fun RoomDose.toDose(pen: RoomPen) = Dose(time, value, serial = pen.serial, color = pen.color, id = id)
}
