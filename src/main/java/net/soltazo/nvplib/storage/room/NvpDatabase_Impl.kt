/*
 * Builds the concrete Room database for NvpDatabase. Its open delegate creates the dose and pen
 * tables and a unique index on pen serial, records the schema hash, and on each open checks that
 * the live tables still match the expected columns and index. The table names dose and pen are
 * repeated in table creation, drop, validation, the invalidation tracker and clearAllTables, so
 * any rename or new table must change all of them together. The DAO is created lazily and shared
 * by every caller.
 */
package net.soltazo.nvplib.storage.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.Lazy
import kotlin.reflect.KClass

import net.soltazo.nvplib.storage.room.dao.DoseDao
import net.soltazo.nvplib.storage.room.dao.DoseDao_Impl

@Suppress(names = ["CLASS_NAME_INCORRECT", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveRedundantBackticks", "UNCHECKED_CAST", "DEPRECATION"])
internal class NvpDatabase_Impl : NvpDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the first doseDao call builds one DoseDao_Impl and
   * every later or concurrent call gets that same instance.
   */
  private val _doseDao: Lazy<DoseDao> = lazy {
    DoseDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 1 here must equal the version in the @Database annotation. The first hash is the
    // one stamped into room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "170d5fceef69c945459f08b1cced5043", "285dc675f097d7eaddef3b18522f0687") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The pen column is a plain integer with no foreign key, which matches the empty foreign
        // key set checked during validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `value` INTEGER NOT NULL, `pen` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial` TEXT NOT NULL, `model` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL)")
        // Creates a unique index, so inserting a second pen with an existing serial fails.
        // Validation expects this exact index name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pen_serial` ON `pen` (`serial`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same hash string given to RoomOpenDelegate, so a later open can tell the
        // stored schema is this one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '170d5fceef69c945459f08b1cced5043')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `dose`")
        connection.execSQL("DROP TABLE IF EXISTS `pen`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on each opened connection, so observers of dose and pen learn when
      // those tables change.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsdose: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's place in the primary key: 1 for id and 0 for every
        // column outside it.
        _columnsdose.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsdose.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsdose.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsdose.put("pen", TableInfo.Column("pen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysdose: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesdose: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infodose: TableInfo = TableInfo("dose", _columnsdose, _foreignKeysdose, _indicesdose)
        val _existingdose: TableInfo = read(connection, "dose")
        // The table read from the connection must match column for column. The dose table is
        // checked first, so a pen mismatch is reported only after dose passes.
        if (!_infodose.equals(_existingdose)) {
          return ValidationResult(false, """
              |dose(net.soltazo.nvplib.storage.room.entities.RoomDose).
              | Expected:
              |""".trimMargin() + _infodose + """
              |
              | Found:
              |""".trimMargin() + _existingdose)
        }
        val _columnspen: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnspen.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnspen.put("serial", TableInfo.Column("serial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnspen.put("model", TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnspen.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnspen.put("color", TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeyspen: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicespen: MutableSet<TableInfo.Index> = mutableSetOf()
        // Mirrors the index created above: the name index_pen_serial, unique, over serial,
        // ascending. Changing either one alone makes validation fail.
        _indicespen.add(TableInfo.Index("index_pen_serial", true, listOf("serial"), listOf("ASC")))
        val _infopen: TableInfo = TableInfo("pen", _columnspen, _foreignKeyspen, _indicespen)
        val _existingpen: TableInfo = read(connection, "pen")
        if (!_infopen.equals(_existingpen)) {
          return ValidationResult(false, """
              |pen(net.soltazo.nvplib.storage.room.entities.RoomPen).
              | Expected:
              |""".trimMargin() + _infopen + """
              |
              | Found:
              |""".trimMargin() + _existingpen)
        }
        // Reached only when both tables match, so the database opens normally.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are mapped. Only the dose and pen tables are watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dose", "pen")
  }

  public override fun clearAllTables() {
    // Passes false, consistent with neither table declaring foreign keys.
    super.performClear(false, "dose", "pen")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by DAO class, so Room can check that the converters DoseDao_Impl needs were supplied
    // when the database was built.
    _typeConvertersMap.put(DoseDao::class, DoseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, matching the empty autoMigrations list on NvpDatabase. createAutoMigrations below
   * likewise returns no migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun doseDao(): DoseDao = _doseDao.value
}
