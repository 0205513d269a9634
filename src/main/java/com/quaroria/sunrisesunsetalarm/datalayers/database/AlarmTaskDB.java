/*
 * Room database holding the alarm and reminder tables, with callers reaching the data through
 * alarmTaskDao. The companion's getMyDB builds the database under DATABASE_NAME on its first call
 * and returns that same stored instance on later calls.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlarmTaskDB extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    public abstract AlarmTaskDao alarmTaskDao();

    /** The form Kotlin callers use; the same instance as Companion.getMyDB. */
    public static AlarmTaskDB getMyDB(Context context) {
        return Companion.getMyDB(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AlarmTaskDB getMyDB(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (AlarmTaskDB.alarmTaskDB == null) {
                // Built only on the first call; the context passed on any later call is not used.
                AlarmTaskDB.alarmTaskDB = Room.databaseBuilder(context, AlarmTaskDB.class, AlarmTaskDB.DATABASE_NAME).build();
            }
            return alarmTaskDB;
        }
    }

    private static AlarmTaskDB alarmTaskDB;

    /**
     * Used as the database name, so changing it makes the app open a new, empty database.
     */
    private static String DATABASE_NAME = "ALARM_TASK_DATABASE";
}
