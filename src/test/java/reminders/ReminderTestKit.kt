/*
 * Holds helpers shared by both reminder test classes. Each accessor is a getter that reads the
 * current Robolectric application, so no value is held from one test to the next. add and row go
 * through TestDb.io to the DAO, and armed turns the shadow alarm manager's schedule into
 * id-to-time maps for each receiver. rows and rowView force a full layout so that any list
 * position has a bound holder, and awaitEq is how tests wait for background work, idling the main
 * looper between probes.
 */
package reminders

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel
import com.quaroria.sunrisesunsetalarm.receiver.AlarmReceiver
import com.quaroria.sunrisesunsetalarm.receiver.ReminderReceiver
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import sunrise.ui.adapters.ReminderAdapter
import testsupport.TestDb

/** Shared steps of the reminder tests. */
object ReminderTestKit {
    val ctx: Context get() = RuntimeEnvironment.getApplication()
    val dao get() = TestDb.dao(ctx)
    val alarms: ShadowAlarmManager get() = shadowOf(ctx.getSystemService(AlarmManager::class.java))
    const val MIN = 60_000L
    /**
     * Both are milliseconds, so HOUR is 3600000.
     */
    const val HOUR = 60 * MIN

    /** Inserts a reminder and returns its stored row (the newest id). */
    fun add(text: String, time: Long, completed: Boolean = false, snooze: Int = 0, repeat: Int = 0): ReminderModel =
        TestDb.io {
            dao.insertReminder(ReminderModel(0, text, time, snooze, repeat, completed))
            // maxBy relies on ids growing with each insert to find the row just written.
            dao.getAllReminder().maxBy { it.id }
        }

    /**
     * Returns null once the row is deleted, which the delete tests assert.
     */
    fun row(id: Int): ReminderModel? = TestDb.io { dao.getReminderDataById(id) }

    /** Armed reminder alarms: REMINDER_ID -> trigger time (only those reaching ReminderReceiver). */
    fun armedReminders(): Map<Int, Long> = armed(ReminderReceiver::class.java.name, "REMINDER_ID")

    /** Armed sun-event alarms: EVENT_ID -> trigger time (only those reaching AlarmReceiver). */
    fun armedEvents(): Map<Int, Long> = armed(AlarmReceiver::class.java.name, "EVENT_ID")

    /**
     * Pairs each scheduled alarm with the intent saved in its PendingIntent, keeps only those
     * aimed at receiver, and maps the id extra to the trigger time. A missing extra gives key -1,
     * and associate keeps the later alarm if two share an id.
     */
    private fun armed(receiver: String, key: String): Map<Int, Long> =
        alarms.scheduledAlarms.map { it to shadowOf(it.operation).savedIntent }
            .filter { (_, intent) -> intent.component?.className == receiver }
            .associate { (alarm, intent) -> intent.getIntExtra(key, -1) to alarm.triggerAtMs }

    /** Runs the main looper until [probe] returns [expected] (IO work runs on real threads). */
    fun <T> awaitEq(expected: T, probe: () -> T) {
        // Fails after ten seconds. The probe runs once before any waiting, so a condition that is
        // already met returns at once.
        val end = System.currentTimeMillis() + 10_000
        var last = probe()
        while (last != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            last = probe()
        }
        // On timeout, this reports the last probed value against the expected one.
        assertEquals(expected, last)
    }

    /** The reminder list as shown: "#header" or the reminder's text, top to bottom. */
    fun rows(rv: RecyclerView): List<String> {
        val count = rv.adapter?.itemCount ?: return emptyList()
        // An exact 20000 by 20000 pixel size lets every row these tests add be laid out and bound
        // in one pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 20000, 20000)
        // Any other holder type shows as "?", so a list comparison fails visibly rather than
        // skipping the row.
        return (0 until count).map { pos ->
            when (val holder = rv.findViewHolderForAdapterPosition(pos)) {
                is ReminderAdapter.HeaderViewHolder -> "#" + holder.binding.eventDay.text
                is ReminderAdapter.ReminderViewHolder -> holder.binding.tvTitle.text.toString()
                else -> "?"
            }
        }
    }

    /**
     * Calls rows only for its layout pass; the !! fails if position is past the end of the list.
     */
    fun rowView(rv: RecyclerView, position: Int): View {
        rows(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sent only to the app's own package; the open reminder list reloads on it, as the list tests
     * expect.
     */
    fun updateBroadcast() = ctx.sendBroadcast(Intent("com.quaroria.sunrisesunsetalarm.UPDATE_REMINDER").setPackage(ctx.packageName))
}
