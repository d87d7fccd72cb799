package net.soltazo.nvplib.storage

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.flow.Flow
import net.soltazo.nvplib.storage.room.NvpDatabase
import net.soltazo.nvplib.storage.room.entities.RoomDose
import net.soltazo.nvplib.storage.room.entities.RoomPen

/**
 * Keeps pens and their doses in the Room database file DATABASE_NAME. The blocking calls must run
 * off the main thread.
 */
class DoseStorage(context: Context) {
    private val doseDao = Room.databaseBuilder(context, NvpDatabase::class.java, DATABASE_NAME).build().doseDao()

    val doses: Flow<List<RoomDose>> = doseDao.getDoses()
    val pens: Flow<List<RoomPen>> = doseDao.getPens()

    fun getPen(serial: String): RoomPen? = doseDao.getPen(serial)

    fun getDoses(pen: RoomPen): List<RoomDose> = doseDao.getDosesOfPen(pen.id)

    /**
     * Returns the stored pen of this serial, added first when it is new.
     */
    fun addPen(serial: String, model: String): RoomPen = getPen(serial)
        ?: RoomPen(serial = serial, model = model, name = "", color = "").let {
            it.copy(id = doseDao.insertPen(it))
        }

    fun addDoses(doses: List<RoomDose>) = doseDao.insertDoses(doses)

    fun updatePen(pen: RoomPen) = doseDao.updatePen(pen)

    fun deleteDoses(doses: List<RoomDose>) = doseDao.deleteDoses(doses)

    fun deletePen(pen: RoomPen) {
        doseDao.deleteDosesOfPen(pen.id)
        doseDao.deletePen(pen)
    }

    companion object {
        const val DATABASE_NAME = "nvp.db"
    }
}
