/*
 * Maps one pen table row. The unique serial index allows one pen per serial, and id 0 requests a
 * generated id.
 */
package net.soltazo.nvplib.storage.room.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "pen", indices = [Index(value = ["serial"], unique = true)])
data class RoomPen(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serial: String,
    val model: String,
    val name: String,
    val color: String,
)
