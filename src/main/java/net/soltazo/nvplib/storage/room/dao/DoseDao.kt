/*
 * Declares the queries DoseStorage runs on the dose and pen tables. The two full lists are Flows,
 * the other calls block, and doses always come back ordered by time.
 */
package net.soltazo.nvplib.storage.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import net.soltazo.nvplib.storage.room.entities.RoomDose
import net.soltazo.nvplib.storage.room.entities.RoomPen

@Dao
interface DoseDao {
    @Query("SELECT * FROM dose ORDER BY time")
    fun getDoses(): Flow<List<RoomDose>>

    @Query("SELECT * FROM dose WHERE pen = :pen ORDER BY time")
    fun getDosesOfPen(pen: Long): List<RoomDose>

    @Query("SELECT * FROM pen ORDER BY id")
    fun getPens(): Flow<List<RoomPen>>

    /**
     * Returns null for an unknown serial; the unique serial index allows at most one row.
     */
    @Query("SELECT * FROM pen WHERE serial = :serial")
    fun getPen(serial: String): RoomPen?

    @Insert
    fun insertPen(pen: RoomPen): Long

    @Insert
    fun insertDoses(doses: List<RoomDose>)

    @Update
    fun updatePen(pen: RoomPen)

    @Delete
    fun deleteDoses(doses: List<RoomDose>)

    @Query("DELETE FROM dose WHERE pen = :pen")
    fun deleteDosesOfPen(pen: Long)

    @Delete
    fun deletePen(pen: RoomPen)
}
