package net.soltazo.nvplib.storage.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * pen is the id of the RoomPen the dose was read from.
 */
@Entity(tableName = "dose")
data class RoomDose(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val time: Long,
    val value: Int,
    val pen: Long,
)
