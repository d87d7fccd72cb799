/*
 * Implements DoseDao over a RoomDatabase with one prepared statement per call. The two Flow
 * queries go through createFlow, which reruns the read whenever its table changes. The rest go
 * through performBlocking, read-only for selects and inside a transaction for writes. Writes use
 * adapters that bind an entity to a fixed statement. Both row readers find columns by name, so the
 * table's column order does not matter.
 */
package net.soltazo.nvplib.storage.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.soltazo.nvplib.storage.room.entities.RoomDose
import net.soltazo.nvplib.storage.room.entities.RoomPen

/**
 * Kept by hand in the form Room generates. Every statement binds its values as parameters.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DoseDao_Impl(
  __db: RoomDatabase,
) : DoseDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfRoomPen: EntityInsertAdapter<RoomPen> = object : EntityInsertAdapter<RoomPen>() {
    // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns a new row id; any other id
    // is kept. OR ABORT fails on a taken id or, under the unique index, a taken serial.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `pen` (`id`,`serial`,`model`,`name`,`color`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RoomPen) {
      __bindPen(statement, entity)
    }
  }

  private val __insertAdapterOfRoomDose: EntityInsertAdapter<RoomDose> = object : EntityInsertAdapter<RoomDose>() {
    // Same id rule as for pens; value is widened to a long.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `dose` (`id`,`time`,`value`,`pen`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RoomDose) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.time)
      statement.bindLong(3, entity.value.toLong())
      statement.bindLong(4, entity.pen)
    }
  }

  private val __updateAdapterOfRoomPen: EntityDeleteOrUpdateAdapter<RoomPen> = object : EntityDeleteOrUpdateAdapter<RoomPen>() {
    // Binds the five columns, then the entity's own id at position 6 for WHERE; an id that matches
    // no row updates nothing.
    protected override fun createQuery(): String = "UPDATE OR ABORT `pen` SET `id` = ?,`serial` = ?,`model` = ?,`name` = ?,`color` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RoomPen) {
      __bindPen(statement, entity)
      statement.bindLong(6, entity.id)
    }
  }

  private val __deleteAdapterOfRoomDose: EntityDeleteOrUpdateAdapter<RoomDose> = object : EntityDeleteOrUpdateAdapter<RoomDose>() {
    protected override fun createQuery(): String = "DELETE FROM `dose` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RoomDose) {
      statement.bindLong(1, entity.id)
    }
  }

  private val __deleteAdapterOfRoomPen: EntityDeleteOrUpdateAdapter<RoomPen> = object : EntityDeleteOrUpdateAdapter<RoomPen>() {
    protected override fun createQuery(): String = "DELETE FROM `pen` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RoomPen) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Positions 1 to 5 match the column order of both the insert and the SET list, which lets both
   * adapters share this binder.
   */
  private fun __bindPen(statement: SQLiteStatement, entity: RoomPen) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.serial)
    statement.bindText(3, entity.model)
    statement.bindText(4, entity.name)
    statement.bindText(5, entity.color)
  }

  /**
   * Runs outside a transaction; the dose list is read again whenever the dose table is
   * invalidated.
   */
  public override fun getDoses(): Flow<List<RoomDose>> = createFlow(__db, false, arrayOf("dose")) { _connection ->
    __readDoses(_connection, "SELECT * FROM dose ORDER BY time") {}
  }

  /**
   * Read-only and blocking; it runs on the calling thread.
   */
  public override fun getDosesOfPen(pen: Long): List<RoomDose> = performBlocking(__db, true, false) { _connection ->
    __readDoses(_connection, "SELECT * FROM dose WHERE pen = ? ORDER BY time") { it.bindLong(1, pen) }
  }

  public override fun getPens(): Flow<List<RoomPen>> = createFlow(__db, false, arrayOf("pen")) { _connection ->
    __readPens(_connection, "SELECT * FROM pen ORDER BY id") {}
  }

  /**
   * The unique serial index leaves at most one row, so firstOrNull gives that row or null.
   */
  public override fun getPen(serial: String): RoomPen? = performBlocking(__db, true, false) { _connection ->
    __readPens(_connection, "SELECT * FROM pen WHERE serial = ?") { it.bindText(1, serial) }.firstOrNull()
  }

  /**
   * Returns the new row id, which DoseStorage copies into the pen.
   */
  public override fun insertPen(pen: RoomPen): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfRoomPen.insertAndReturnId(_connection, pen)
  }

  /**
   * The whole list goes in one transaction, so a row that aborts leaves none of the list stored.
   */
  public override fun insertDoses(doses: List<RoomDose>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfRoomDose.insert(_connection, doses)
  }

  public override fun updatePen(pen: RoomPen): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfRoomPen.handle(_connection, pen)
  }

  /**
   * Deletes by each entity's id; ids with no row are passed over.
   */
  public override fun deleteDoses(doses: List<RoomDose>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfRoomDose.handleMultiple(_connection, doses)
  }

  /**
   * A single step runs the delete, and the statement is closed even when it throws.
   */
  public override fun deleteDosesOfPen(pen: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM dose WHERE pen = ?")
    try {
      _stmt.bindLong(1, pen)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deletePen(pen: RoomPen): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfRoomPen.handle(_connection, pen)
  }

  /**
   * Binds through _bind, then steps row by row. value comes back as a long narrowed to Int, and
   * the statement is closed even when reading throws.
   */
  private fun __readDoses(_connection: SQLiteConnection, _sql: String, _bind: (SQLiteStatement) -> Unit): List<RoomDose> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _columnIndexOfPen: Int = getColumnIndexOrThrow(_stmt, "pen")
      val _result: MutableList<RoomDose> = mutableListOf()
      while (_stmt.step()) {
        _result.add(RoomDose(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfTime),
            _stmt.getLong(_columnIndexOfValue).toInt(), _stmt.getLong(_columnIndexOfPen)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern as __readDoses, with every column but id read as text.
   */
  private fun __readPens(_connection: SQLiteConnection, _sql: String, _bind: (SQLiteStatement) -> Unit): List<RoomPen> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
      val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _result: MutableList<RoomPen> = mutableListOf()
      while (_stmt.step()) {
        _result.add(RoomPen(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfSerial),
            _stmt.getText(_columnIndexOfModel), _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfColor)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The DAO uses no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
