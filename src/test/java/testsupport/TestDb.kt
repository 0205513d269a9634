package testsupport

import android.content.Context
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao

/** Test helpers: a fresh database per test, and DAO calls off the main thread as Room requires. */
object TestDb {
    /** Drops the app's singleton so that the next getMyDB opens this test's own database file. */
    fun reset() {
        val field = AlarmTaskDB::class.java.getDeclaredField("alarmTaskDB").apply { isAccessible = true }
        (field.get(null) as AlarmTaskDB?)?.close()
        field.set(null, null)
    }

    fun dao(context: Context): AlarmTaskDao = AlarmTaskDB.getMyDB(context).alarmTaskDao()

    /** Runs block on a worker thread and returns its result (rethrowing its failure). */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        val thread = Thread { result = runCatching(block) }
        thread.start()
        thread.join()
        return result!!.getOrThrow()
    }
}
