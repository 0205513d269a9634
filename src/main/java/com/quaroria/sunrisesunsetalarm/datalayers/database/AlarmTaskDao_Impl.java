/*
 * Stores and reads alarm and reminder rows in two SQLite tables through Room, implementing
 * AlarmTaskDao against the RoomDatabase passed to the constructor. The constructor builds the
 * write statements once: two insertion adapters and two update adapters map each model field to a
 * numbered placeholder, and seven shared statements cover single-column updates and deletes. Each
 * write method first checks that it is not running inside a suspending transaction. It then runs
 * its statement inside a transaction that commits only if the statement returns without an
 * exception, and shared statements are released in finally so later calls can reuse them. Each
 * read method binds its argument, walks a cursor, turns columns back into model fields (0/1
 * integers into booleans, NULL into null strings), and closes the cursor and releases the query in
 * finally.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel;
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmTaskDao_Impl implements AlarmTaskDao {
    // Every write runs inside a transaction on this database, and every read runs its query on
    // this database. All adapters and shared statements below are bound to it, so they must not be
    // used with another database.
    private final RoomDatabase __db;

    // Builds and binds the INSERT for AlarmModel. Keeping one instance lets insertAlarm reuse the
    // compiled statement instead of compiling it on every call.
    private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

    // Same role as the AlarmModel insertion adapter, for insertReminder and the ReminderModel
    // table.
    private final EntityInsertionAdapter<ReminderModel> __insertionAdapterOfReminderModel;

    // Runs the full-row UPDATE for AlarmModel, matched on the entity's id; used only by
    // eventUpdate.
    private final EntityDeletionOrUpdateAdapter<AlarmModel> __updateAdapterOfAlarmModel;

    // Full-row UPDATE for ReminderModel, matched on the entity's id; used only by updateReminder.
    private final EntityDeletionOrUpdateAdapter<ReminderModel> __updateAdapterOfReminderModel;

    // Each shared statement is compiled from its createQuery text, handed out by acquire and given
    // back by release. That lets repeated calls of the same method reuse one compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfEventNotifyUpdateById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmEventById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlarmEvent;

    private final SharedSQLiteStatement __preparedStmtOfUpdateEventSnooze;

    private final SharedSQLiteStatement __preparedStmtOfUpdateReminderCompleted;

    private final SharedSQLiteStatement __preparedStmtOfIncreaseReminderCount;

    private final SharedSQLiteStatement __preparedStmtOfReminderDeleteById;

    // Only creates the adapter and statement objects. No SQL runs here; the query strings are read
    // when a statement is first acquired.
    public AlarmTaskDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfAlarmModel = new EntityInsertionAdapter<AlarmModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new model with id 0 is not
                // stored under key 0. If the id column is an integer primary key, SQLite then
                // assigns the next id. OR ABORT makes a conflict, such as an id that already
                // exists, throw, and the calling transaction is rolled back.
                return "INSERT OR ABORT INTO `AlarmModel` (`id`,`eventName`,`eventTime`,`alarmTime`,`alarmSound`,`alarmSoundType`,`vibrate`,`wallpaper`,`notify`,`isSunrise`,`isSnooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AlarmModel entity) {
                // Placeholder numbers follow the column list in createQuery one to one. Adding or
                // reordering a column means changing both, or values land in the wrong column.
                statement.bindLong(1, entity.getId());
                // Android's bindString does not accept null, so each nullable text column gets an
                // explicit bindNull instead.
                if (entity.getEventName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventName());
                }
                statement.bindLong(3, entity.getEventTime());
                statement.bindLong(4, entity.getAlarmTime());
                if (entity.getAlarmSound() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAlarmSound());
                }
                statement.bindLong(6, entity.getAlarmSoundType());
                // Booleans are stored as 1 or 0. The read methods turn them back with != 0, so
                // true becomes 1 here and 1 reads back as true.
                final int _tmp = entity.getVibrate() ? 1 : 0;
                statement.bindLong(7, _tmp);
                if (entity.getWallpaper() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getWallpaper());
                }
                final int _tmp_1 = entity.getNotify() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final int _tmp_2 = entity.isSunrise() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                final int _tmp_3 = entity.isSnooze() ? 1 : 0;
                statement.bindLong(11, _tmp_3);
            }
        };
        __insertionAdapterOfReminderModel = new EntityInsertionAdapter<ReminderModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Same nullif rule as the alarm insert: a reminder with id 0 is stored with a NULL
                // id, so the table's own key rule picks its id.
                return "INSERT OR ABORT INTO `ReminderModel` (`id`,`text`,`time`,`snoozeTime`,`repeatTime`,`isCompleted`,`repeatCount`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReminderModel entity) {
                // Eight values are bound here, while ReminderModel's constructor used by the read
                // methods takes only seven; isSelected at placeholder 8 is restored on read
                // through setSelected.
                statement.bindLong(1, entity.getId());
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getSnoozeTime());
                statement.bindLong(5, entity.getRepeatTime());
                final int _tmp = entity.isCompleted() ? 1 : 0;
                statement.bindLong(6, _tmp);
                statement.bindLong(7, entity.getRepeatCount());
                final int _tmp_1 = entity.isSelected() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
            }
        };
        __updateAdapterOfAlarmModel = new EntityDeletionOrUpdateAdapter<AlarmModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rewrites every column, id included, of the row whose id matches. A model whose
                // id matches no row changes nothing, and the call still returns normally.
                return "UPDATE OR ABORT `AlarmModel` SET `id` = ?,`eventName` = ?,`eventTime` = ?,`alarmTime` = ?,`alarmSound` = ?,`alarmSoundType` = ?,`vibrate` = ?,`wallpaper` = ?,`notify` = ?,`isSunrise` = ?,`isSnooze` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AlarmModel entity) {
                // Placeholders 1 to 11 are bound exactly as in the insert adapter; only the
                // trailing WHERE key at placeholder 12 is extra.
                statement.bindLong(1, entity.getId());
                if (entity.getEventName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEventName());
                }
                statement.bindLong(3, entity.getEventTime());
                statement.bindLong(4, entity.getAlarmTime());
                if (entity.getAlarmSound() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAlarmSound());
                }
                statement.bindLong(6, entity.getAlarmSoundType());
                final int _tmp = entity.getVibrate() ? 1 : 0;
                statement.bindLong(7, _tmp);
                if (entity.getWallpaper() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getWallpaper());
                }
                final int _tmp_1 = entity.getNotify() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final int _tmp_2 = entity.isSunrise() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                final int _tmp_3 = entity.isSnooze() ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                // This repeats the value bound at placeholder 1, so SET id = ? writes back the
                // same key. Example: a model with id 7 updates the row with id 7 and stores 7
                // again.
                statement.bindLong(12, entity.getId());
            }
        };
        __updateAdapterOfReminderModel = new EntityDeletionOrUpdateAdapter<ReminderModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Same shape as the alarm update: eight SET values, then the id again at
                // placeholder 9 as the WHERE key.
                return "UPDATE OR ABORT `ReminderModel` SET `id` = ?,`text` = ?,`time` = ?,`snoozeTime` = ?,`repeatTime` = ?,`isCompleted` = ?,`repeatCount` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReminderModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getSnoozeTime());
                statement.bindLong(5, entity.getRepeatTime());
                final int _tmp = entity.isCompleted() ? 1 : 0;
                statement.bindLong(6, _tmp);
                statement.bindLong(7, entity.getRepeatCount());
                final int _tmp_1 = entity.isSelected() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                // This has to equal the id bound at placeholder 1, or the row would be looked up
                // by one id and given another.
                statement.bindLong(9, entity.getId());
            }
        };
        this.__preparedStmtOfEventNotifyUpdateById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The lower-case table name still reaches the AlarmModel table, because SQLite
                // matches table names regardless of case. Placeholder 1 is the new notify value
                // and placeholder 2 is the row id.
                final String _query = "update alarmmodel set notify =? where id =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAlarmEventById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletes the alarm rows whose id equals the bound value; an id with no row
                // deletes nothing and raises no error.
                final String _query = "delete from alarmmodel where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAlarmEvent = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so it clears every alarm row and leaves the reminder table
                // untouched.
                final String _query = "delete from alarmmodel";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEventSnooze = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Changes only isSnooze; every other column of the alarm row keeps its stored
                // value.
                final String _query = "update alarmmodel set isSnooze = ? where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateReminderCompleted = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Changes only isCompleted of the matching reminder; placeholder 1 is the flag and
                // placeholder 2 the id.
                final String _query = "update remindermodel set isCompleted=? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfIncreaseReminderCount = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Writes the bound count as given, replacing the stored value rather than adding
                // to it.
                final String _query = "update remindermodel set repeatCount=? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfReminderDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes reminder rows only; an alarm with the same numeric id is not affected.
                final String _query = "delete from remindermodel where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAlarm(final AlarmModel alarmModel) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws in that case before any SQL runs.
        __db.assertNotSuspendingTransaction();
        // The insert gets its own transaction. If insert throws, for example on a duplicate id
        // under OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlarmModel.insert(alarmModel);
            __db.setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally closes the transaction on every path; it commits
            // only when the transaction was marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public void insertReminder(final ReminderModel reminderModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A reminder with id 0 receives an id chosen by the database. This method returns
            // nothing, so that id is not handed back to the caller.
            __insertionAdapterOfReminderModel.insert(reminderModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void eventUpdate(final AlarmModel alarmModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. Its affected-row count is not used, so
            // a model whose id has no row leaves the table unchanged and the call returns
            // normally.
            __updateAdapterOfAlarmModel.handle(alarmModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateReminder(final ReminderModel reminderModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same as eventUpdate: the whole reminder row is overwritten from the model, including
            // isSelected.
            __updateAdapterOfReminderModel.handle(reminderModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void eventNotifyUpdateById(final int id, final boolean isNotificationOn) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a new one while the shared one is in
        // use. Arguments are therefore bound again on every call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfEventNotifyUpdateById.acquire();
        int _argIndex = 1;
        final int _tmp = isNotificationOn ? 1 : 0;
        // Binding follows the SQL order, notify first and id second, which is the reverse of this
        // method's parameter order.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Arguments are bound before the transaction begins; only the execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release runs in finally after endTransaction, so the statement is given back
            // even when the update throws.
            __preparedStmtOfEventNotifyUpdateById.release(_stmt);
        }
    }

    @Override
    public void deleteAlarmEventById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmEventById.acquire();
        int _argIndex = 1;
        // The only argument is the id, bound to the single placeholder of the delete statement.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; the count is ignored here,
            // so deleting a missing id is silent.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAlarmEventById.release(_stmt);
        }
    }

    @Override
    public void deleteAllAlarmEvent() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlarmEvent.acquire();
        __db.beginTransaction();
        try {
            // No arguments are bound, because the statement has no placeholders.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAlarmEvent.release(_stmt);
        }
    }

    @Override
    public void updateEventSnooze(final boolean isSnooze, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventSnooze.acquire();
        int _argIndex = 1;
        final int _tmp = isSnooze ? 1 : 0;
        // Here the flag comes first both in the parameter list and in the SQL, unlike
        // eventNotifyUpdateById, where the parameter order is reversed.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateEventSnooze.release(_stmt);
        }
    }

    @Override
    public void updateReminderCompleted(final int id, final boolean completed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminderCompleted.acquire();
        int _argIndex = 1;
        final int _tmp = completed ? 1 : 0;
        // completed is bound as 1 or 0 to placeholder 1 and the id to placeholder 2, although the
        // parameters list the id first.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReminderCompleted.release(_stmt);
        }
    }

    @Override
    public void increaseReminderCount(final int id, final int repeatCount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseReminderCount.acquire();
        int _argIndex = 1;
        // Example: increaseReminderCount(5, 3) sets repeatCount of reminder 5 to 3 whatever it
        // held before. Counting up therefore needs the old count plus one as the argument.
        _stmt.bindLong(_argIndex, repeatCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfIncreaseReminderCount.release(_stmt);
        }
    }

    @Override
    public void reminderDeleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfReminderDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound to the single placeholder; other reminders and all alarms stay as they
        // are.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfReminderDeleteById.release(_stmt);
        }
    }

    @NonNull
    @Override
    public List<AlarmModel> getAllAlarmData() {
        // Reads every alarm row with no ORDER BY, so the list follows whatever order SQLite
        // returns.
        final String _sql = "Select * from AlarmModel";
        // Takes a pooled query object sized for zero arguments; release in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing from the result, so a renamed column fails here rather
            // than filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
            final int _cursorIndexOfAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSound");
            final int _cursorIndexOfAlarmSoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSoundType");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper");
            final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
            final int _cursorIndexOfIsSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "isSunrise");
            final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
            // The list is sized to the row count; an empty table gives an empty list, never null.
            final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlarmModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpEventName;
                // NULL text columns stay null instead of being read through getString.
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                final long _tmpAlarmTime;
                _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
                final String _tmpAlarmSound;
                if (_cursor.isNull(_cursorIndexOfAlarmSound)) {
                    _tmpAlarmSound = null;
                } else {
                    _tmpAlarmSound = _cursor.getString(_cursorIndexOfAlarmSound);
                }
                final int _tmpAlarmSoundType;
                _tmpAlarmSoundType = _cursor.getInt(_cursorIndexOfAlarmSoundType);
                final boolean _tmpVibrate;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVibrate);
                // Any nonzero stored value reads as true and only 0 reads as false; for example, a
                // stored 1 gives vibrate true.
                _tmpVibrate = _tmp != 0;
                final String _tmpWallpaper;
                if (_cursor.isNull(_cursorIndexOfWallpaper)) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = _cursor.getString(_cursorIndexOfWallpaper);
                }
                final boolean _tmpNotify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
                _tmpNotify = _tmp_1 != 0;
                final boolean _tmpIsSunrise;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSunrise);
                _tmpIsSunrise = _tmp_2 != 0;
                final boolean _tmpIsSnooze;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSnooze);
                _tmpIsSnooze = _tmp_3 != 0;
                // Constructor arguments follow the column order of the INSERT, so a field added to
                // AlarmModel must be added here, in the adapters and in the other alarm readers
                // together.
                _item = new AlarmModel(_tmpId,_tmpEventName,_tmpEventTime,_tmpAlarmTime,_tmpAlarmSound,_tmpAlarmSoundType,_tmpVibrate,_tmpWallpaper,_tmpNotify,_tmpIsSunrise,_tmpIsSnooze);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both steps run even if
            // reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<ReminderModel> getAllReminder() {
        // Returns completed and open reminders alike, with no ordering clause.
        final String _sql = "select * from remindermodel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
            final int _cursorIndexOfRepeatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTime");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final List<ReminderModel> _result = new ArrayList<ReminderModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReminderModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpSnoozeTime;
                // snoozeTime and repeatTime are read with getInt, so each fits a 32-bit int, while
                // time is read with getLong.
                _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
                final int _tmpRepeatTime;
                _tmpRepeatTime = _cursor.getInt(_cursorIndexOfRepeatTime);
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final int _tmpRepeatCount;
                _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                // ReminderModel's constructor takes seven values; isSelected is not among them and
                // is set on the item right after.
                _item = new ReminderModel(_tmpId,_tmpText,_tmpTime,_tmpSnoozeTime,_tmpRepeatTime,_tmpIsCompleted,_tmpRepeatCount);
                final boolean _tmpIsSelected;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_1 != 0;
                // Applies the stored selection flag, so the value written at placeholder 8 of the
                // insert comes back on read.
                _item.setSelected(_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<ReminderModel> getCompletedReminder(final boolean completed) {
        // Example: getCompletedReminder(true) binds 1 and returns rows whose isCompleted equals 1,
        // and false binds 0. Because the comparison is an exact match, only rows holding exactly 1
        // count as completed here.
        final String _sql = "select * from remindermodel where isCompleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = completed ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
            final int _cursorIndexOfRepeatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTime");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // No match gives an empty list, never null.
            final List<ReminderModel> _result = new ArrayList<ReminderModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReminderModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
                final int _tmpRepeatTime;
                _tmpRepeatTime = _cursor.getInt(_cursorIndexOfRepeatTime);
                final boolean _tmpIsCompleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp_1 != 0;
                final int _tmpRepeatCount;
                _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item = new ReminderModel(_tmpId,_tmpText,_tmpTime,_tmpSnoozeTime,_tmpRepeatTime,_tmpIsCompleted,_tmpRepeatCount);
                final boolean _tmpIsSelected;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_2 != 0;
                // As in getAllReminder, the selection flag is applied after construction.
                _item.setSelected(_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Nullable
    @Override
    public AlarmModel getEventById(final int id) {
        // Looks up a single alarm by its key; the id is bound as a long.
        final String _sql = "select * from alarmmodel where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
            final int _cursorIndexOfAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSound");
            final int _cursorIndexOfAlarmSoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSoundType");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper");
            final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
            final int _cursorIndexOfIsSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "isSunrise");
            final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
            final AlarmModel _result;
            // Only the first row is read. With no matching row the method returns null, as its
            // Nullable annotation states.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpEventName;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                final long _tmpAlarmTime;
                _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
                final String _tmpAlarmSound;
                if (_cursor.isNull(_cursorIndexOfAlarmSound)) {
                    _tmpAlarmSound = null;
                } else {
                    _tmpAlarmSound = _cursor.getString(_cursorIndexOfAlarmSound);
                }
                final int _tmpAlarmSoundType;
                _tmpAlarmSoundType = _cursor.getInt(_cursorIndexOfAlarmSoundType);
                final boolean _tmpVibrate;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVibrate);
                _tmpVibrate = _tmp != 0;
                final String _tmpWallpaper;
                if (_cursor.isNull(_cursorIndexOfWallpaper)) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = _cursor.getString(_cursorIndexOfWallpaper);
                }
                final boolean _tmpNotify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
                _tmpNotify = _tmp_1 != 0;
                final boolean _tmpIsSunrise;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSunrise);
                _tmpIsSunrise = _tmp_2 != 0;
                final boolean _tmpIsSnooze;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSnooze);
                _tmpIsSnooze = _tmp_3 != 0;
                // Fields are mapped exactly as in getAllAlarmData, so the single result matches
                // what the list readers return for the same row.
                _result = new AlarmModel(_tmpId,_tmpEventName,_tmpEventTime,_tmpAlarmTime,_tmpAlarmSound,_tmpAlarmSoundType,_tmpVibrate,_tmpWallpaper,_tmpNotify,_tmpIsSunrise,_tmpIsSnooze);
            } else {
                // No row for this id; callers receive null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Nullable
    @Override
    public ReminderModel getReminderDataById(final int id) {
        // Reads one reminder by id; the lower-case table name still reaches the ReminderModel
        // table.
        final String _sql = "select * from remindermodel where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSnoozeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozeTime");
            final int _cursorIndexOfRepeatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTime");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final ReminderModel _result;
            // Only the first matching row is converted, and none gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpSnoozeTime;
                _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
                final int _tmpRepeatTime;
                _tmpRepeatTime = _cursor.getInt(_cursorIndexOfRepeatTime);
                final boolean _tmpIsCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp != 0;
                final int _tmpRepeatCount;
                _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _result = new ReminderModel(_tmpId,_tmpText,_tmpTime,_tmpSnoozeTime,_tmpRepeatTime,_tmpIsCompleted,_tmpRepeatCount);
                final boolean _tmpIsSelected;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_1 != 0;
                // As in the list readers, the selection flag is set after construction because the
                // constructor has no parameter for it.
                _result.setSelected(_tmpIsSelected);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<AlarmModel> getUpcomingAlarmData(final long afterTime) {
        // The comparison is strictly greater, so an alarm whose alarmTime equals afterTime is
        // left out.
        final String _sql = "select * from AlarmModel where alarmTime > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // afterTime is bound as a long, the same way the insert binds alarmTime. Example:
        // afterTime 1000 returns alarms whose alarmTime is 1001 or later.
        _statement.bindLong(_argIndex, afterTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
            final int _cursorIndexOfAlarmSound = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSound");
            final int _cursorIndexOfAlarmSoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmSoundType");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper");
            final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
            final int _cursorIndexOfIsSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "isSunrise");
            final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
            final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
            // Rows are mapped the same way as in getAllAlarmData; no rows after afterTime gives an
            // empty list.
            while(_cursor.moveToNext()) {
                final AlarmModel _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpEventName;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                final long _tmpEventTime;
                _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
                final long _tmpAlarmTime;
                _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
                final String _tmpAlarmSound;
                if (_cursor.isNull(_cursorIndexOfAlarmSound)) {
                    _tmpAlarmSound = null;
                } else {
                    _tmpAlarmSound = _cursor.getString(_cursorIndexOfAlarmSound);
                }
                final int _tmpAlarmSoundType;
                _tmpAlarmSoundType = _cursor.getInt(_cursorIndexOfAlarmSoundType);
                final boolean _tmpVibrate;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVibrate);
                _tmpVibrate = _tmp != 0;
                final String _tmpWallpaper;
                if (_cursor.isNull(_cursorIndexOfWallpaper)) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = _cursor.getString(_cursorIndexOfWallpaper);
                }
                final boolean _tmpNotify;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
                _tmpNotify = _tmp_1 != 0;
                final boolean _tmpIsSunrise;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSunrise);
                _tmpIsSunrise = _tmp_2 != 0;
                final boolean _tmpIsSnooze;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSnooze);
                _tmpIsSnooze = _tmp_3 != 0;
                _item = new AlarmModel(_tmpId,_tmpEventName,_tmpEventTime,_tmpAlarmTime,_tmpAlarmSound,_tmpAlarmSoundType,_tmpVibrate,_tmpWallpaper,_tmpNotify,_tmpIsSunrise,_tmpIsSnooze);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the type converters this DAO needs. The empty list means every column maps to a type
    // SQLite and the cursor handle directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
