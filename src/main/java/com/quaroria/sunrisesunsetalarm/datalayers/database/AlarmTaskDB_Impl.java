/*
 * Implements the Room database declared by AlarmTaskDB. createOpenHelper defines schema version 1
 * with the AlarmModel and ReminderModel tables, creates them in a new database and can check
 * existing tables column by column against the expected layout. alarmTaskDao builds one
 * AlarmTaskDao_Impl lazily and shares it. The invalidation tracker watches both tables, and
 * clearAllTables empties them in one transaction. Callbacks registered with Room are forwarded on
 * create, open and destructive migration.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AlarmTaskDB_Impl extends AlarmTaskDB {

    /**
     * Volatile so that a thread taking the unlocked fast path still sees a fully constructed dao.
     */
    private volatile AlarmTaskDao _alarmTaskDao;

    @Override
    public AlarmTaskDao alarmTaskDao() {
        // Fast path without locking once the dao exists.
        if (_alarmTaskDao != null) {
            return _alarmTaskDao;
        }

        synchronized (this) {
            // Checked again under the lock, because another thread may have created the dao while
            // this one waited; this keeps one dao per database.
            if(this._alarmTaskDao == null) {
                this._alarmTaskDao = new AlarmTaskDao_Impl(this);
            }

            return this._alarmTaskDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws when this runs on the main thread, unless main thread queries were allowed
        // when the database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched, so new ids
            // continue after the old highest one.
            _db.execSQL("DELETE FROM `AlarmModel`");
            _db.execSQL("DELETE FROM `ReminderModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends and forces a full WAL checkpoint, so the deletes
            // reach the main file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while one is
            // still open, for instance when the call was nested in an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, and only these two tables are tracked, so observers
        // are told of changes to either one.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"AlarmModel", "ReminderModel"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Booleans such as vibrate and isSunrise are stored as INTEGER columns, and every
                // column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `alarmTime` INTEGER NOT NULL, `alarmSound` TEXT NOT NULL, `alarmSoundType` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `wallpaper` TEXT NOT NULL, `notify` INTEGER NOT NULL, `isSunrise` INTEGER NOT NULL, `isSnooze` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `repeatTime` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `repeatCount` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                // Room's own table; the row with id 42 holds the identity hash, which must equal
                // the first hash passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '894ef8c4899f0b3ff09d566d75308f4a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for a destructive migration: both tables are dropped, and then each
                // registered callback gets onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `AlarmModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ReminderModel`");
                if (AlarmTaskDB_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop.
                    int _size = AlarmTaskDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AlarmTaskDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new database, passing the event on to each
                // registered callback.
                if (AlarmTaskDB_Impl.this.mCallbacks != null) {
                    int _size = AlarmTaskDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AlarmTaskDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker and the callbacks run, so they see the open database.
                AlarmTaskDB_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (AlarmTaskDB_Impl.this.mCallbacks != null) {
                    int _size = AlarmTaskDB_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        AlarmTaskDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text sync triggers before a migration; neither table here uses
                // full-text search.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing extra runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of AlarmModel: each Column gives name, type, not-null flag,
                // primary key position, default value and origin. id is the only key column, at
                // position 1.
                HashMap<String, TableInfo.Column> _columnsAlarmModel = new HashMap<String, TableInfo.Column>(11);
                _columnsAlarmModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("alarmSound", new TableInfo.Column("alarmSound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("alarmSoundType", new TableInfo.Column("alarmSoundType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("wallpaper", new TableInfo.Column("wallpaper", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("isSunrise", new TableInfo.Column("isSunrise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlarmModel.put("isSnooze", new TableInfo.Column("isSnooze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysAlarmModel = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAlarmModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAlarmModel = new TableInfo("AlarmModel", _columnsAlarmModel, _foreignKeysAlarmModel, _indicesAlarmModel);
                // Reads the layout the database actually has, for comparison.
                TableInfo _existingAlarmModel = TableInfo.read(_db, "AlarmModel");

                // A mismatch returns failure with both descriptions, which Room reports as an
                // error instead of using a table of the wrong shape.
                if (!_infoAlarmModel.equals(_existingAlarmModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "AlarmModel(com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel).\n"
                            + " Expected:\n" + _infoAlarmModel + "\n"
                            + " Found:\n" + _existingAlarmModel);
                }

                // Same check for ReminderModel and its eight columns.
                HashMap<String, TableInfo.Column> _columnsReminderModel = new HashMap<String, TableInfo.Column>(8);
                _columnsReminderModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("snoozeTime", new TableInfo.Column("snoozeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("repeatTime", new TableInfo.Column("repeatTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReminderModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysReminderModel = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesReminderModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoReminderModel = new TableInfo("ReminderModel", _columnsReminderModel, _foreignKeysReminderModel, _indicesReminderModel);
                TableInfo _existingReminderModel = TableInfo.read(_db, "ReminderModel");
                if (!_infoReminderModel.equals(_existingReminderModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReminderModel(com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel).\n"
                            + " Expected:\n" + _infoReminderModel + "\n"
                            + " Found:\n" + _existingReminderModel);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "894ef8c4899f0b3ff09d566d75308f4a", "7bb68662f6098664c232f2d0700bb2ad");
        // The file name comes from the configuration, which holds the name given to
        // Room.databaseBuilder.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory from the configuration builds the helper, with RoomOpenHelper as its open
        // callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }


    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the dao to the type converters it needs, as listed by AlarmTaskDao_Impl.
        _typeConvertersMap.put(AlarmTaskDao.class, AlarmTaskDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
