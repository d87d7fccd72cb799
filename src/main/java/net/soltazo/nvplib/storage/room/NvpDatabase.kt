/*
 * Declares the Room database holding the dose and pen tables at schema version 1, with no
 * automatic migrations, and gives callers the DoseDao for queries.
 */
package net.soltazo.nvplib.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase

import net.soltazo.nvplib.storage.room.dao.DoseDao
import net.soltazo.nvplib.storage.room.entities.RoomDose
import net.soltazo.nvplib.storage.room.entities.RoomPen

@Database(
    entities = [
        RoomDose::class,
        RoomPen::class,
    ],
    version = 1,
    autoMigrations = [
    ],
)
abstract class NvpDatabase: RoomDatabase() {
    abstract fun doseDao(): DoseDao
}
