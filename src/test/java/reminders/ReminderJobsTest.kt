/*
 * Drives the reminder screens end to end under Robolectric. Each test seeds rows with
 * ReminderTestKit.add and arms alarms with AlarmCancelHelper where a later check on deletion or
 * firing needs them, then opens activities with buildActivity(...).setup() and clicks their bound
 * views. A click that opens another screen only queues its intent, so the test takes that intent
 * from the shadow, builds the screen itself and hands its result back with receiveResult. Lists
 * are read as strings through rows, where headers carry a leading "#", and awaitEq idles the main
 * looper until background loads have landed. setUp must run first so that each test starts from an
 * empty database with notification and exact-alarm permission.
 */
package reminders

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.AddReminderActivity
import com.quaroria.sunrisesunsetalarm.activities.EventPreviewActivity
import com.quaroria.sunrisesunsetalarm.activities.MainActivity
import com.quaroria.sunrisesunsetalarm.activities.ReminderListActivity
import com.quaroria.sunrisesunsetalarm.activities.ReminderPreviewActivity
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import reminders.ReminderTestKit.HOUR
import reminders.ReminderTestKit.MIN
import reminders.ReminderTestKit.add
import reminders.ReminderTestKit.armedReminders
import reminders.ReminderTestKit.awaitEq
import reminders.ReminderTestKit.ctx
import reminders.ReminderTestKit.dao
import reminders.ReminderTestKit.row
import reminders.ReminderTestKit.rowView
import reminders.ReminderTestKit.rows
import sunrise.ui.adapters.UpcomingAdapter
import testsupport.Providers
import testsupport.TestDb
import testsupport.TestDb.io
import utils.AlarmCancelHelper
import java.time.Duration

/** One test per reminder job, run through the screens as a user runs it. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    /**
     * Header labels in the form rows reports them: the section title with the "#" that rows puts
     * before header text. Being getters, they are read from the current application each time.
     */
    private val up get() = "#" + ctx.getString(R.string.upcoming_reminder)
    private val done get() = "#" + ctx.getString(R.string.completed_reminder)
    /**
     * Captured once per test instance, and every seeded time is an offset from it, so "now + HOUR"
     * is upcoming and "now - HOUR" is already past.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        // Empties the database first, so that rows and ids left by an earlier test cannot show up
        // in the expected lists.
        TestDb.reset()
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Makes the shadow alarm manager report that exact alarms may be scheduled; the tests then
        // assert on the alarms that it records.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * setup() moves the activity through create, start and resume, so its list load has begun by
     * the time this returns.
     */
    private fun openList() = Robolectric.buildActivity(ReminderListActivity::class.java).setup().get()

    /**
     * Valid only right after a delete icon was clicked: it presses the confirm button of whichever
     * dialog was shown last.
     */
    private fun confirmDelete() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteYes).performClick()

    @Test
    fun listShowsSectionsAndDeletesSelectedRowsWithTheirAlarms() {
        // "Buy milk" is inserted later but is due sooner, so it must still appear above "Call
        // mum": the upcoming section is ordered by time, not by insertion.
        val late = add("Call mum", now + 3 * HOUR)
        val early = add("Buy milk", now + HOUR)
        val old = add("Old one", now - HOUR, completed = true)
        // Only the upcoming pair is armed, so the final empty-map check proves that deleting them
        // also cancelled their alarms.
        listOf(late, early).forEach { AlarmCancelHelper.scheduleReminder(ctx, it.id, it.time) }
        val list = openList()
        val rv = list.binding.rvReminder
        awaitEq(listOf(up, "Buy milk", "Call mum", done, "Old one")) { rows(rv) }

        // Position 4 is "Old one" (header 0, two upcoming rows, completed header 3). The long
        // press starts selection with that row chosen.
        rowView(rv, 4).performLongClick()
        list.binding.toolbar.ivDelete.performClick()
        confirmDelete()
        // With its only row gone, the completed header goes too, and the row is removed from the
        // database rather than just hidden.
        awaitEq(listOf(up, "Buy milk", "Call mum")) { rows(rv) }
        assertNull(row(old.id))

        // Select-all, after entering selection on row 1, takes every remaining reminder, so the
        // list, the table and the armed alarms must all end empty.
        rowView(rv, 1).performLongClick()
        list.binding.toolbar.cbSelectAll.performClick()
        list.binding.toolbar.ivDelete.performClick()
        confirmDelete()
        awaitEq(emptyList<String>()) { rows(rv) }
        assertTrue(io { dao.getAllReminder() }.isEmpty())
        assertEquals(emptyMap<Int, Long>(), armedReminders())
        assertEquals(View.VISIBLE, list.binding.emptyView.root.visibility)
        // The empty view's button opens the editor for a result, not as a plain start.
        list.binding.emptyView.root.findViewById<View>(R.id.btnEmpty).performClick()
        assertEquals(AddReminderActivity::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component?.className)

        // Inserted without the list knowing; only the update broadcast makes the open list reload
        // and show it.
        add("Fired elsewhere", now + HOUR)
        ReminderTestKit.updateBroadcast()
        awaitEq(listOf(up, "Fired elsewhere")) { rows(rv) }
    }

    @Test
    fun addSavesTheReminderWithItsRepeatAndArmsItsOwnAlarm() {
        // Armed beforehand, so that the final map proves saving the new reminder arms a second
        // alarm instead of replacing this one.
        val existing = add("Existing", now + 5 * HOUR)
        AlarmCancelHelper.scheduleReminder(ctx, existing.id, existing.time)
        val list = openList()
        list.binding.addNewReminderText.performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(AddReminderActivity::class.java, request.intent).setup().get()

        editor.binding.edtReminderText.setText("Water plants")
        // In the repeat dialog, a 10-minute interval and three repeats become snoozeTime 10 and
        // repeatTime 3, with repeatCount starting at 0.
        editor.binding.cvSnooze.performClick()
        val repeat = ShadowDialog.getLatestDialog()
        repeat.findViewById<View>(R.id.rb10Min).performClick()
        repeat.findViewById<View>(R.id.rb3Times).performClick()
        repeat.findViewById<View>(R.id.btnDone).performClick()
        editor.binding.tbMain.tvSave.performClick()
        awaitEq(true) { editor.isFinishing }

        // single fails if the save wrote no row, or two rows, with this text.
        val saved = io { dao.getAllReminder() }.single { it.text == "Water plants" }
        assertEquals(listOf(10, 3, 0), listOf(saved.snoozeTime, saved.repeatTime, saved.repeatCount))
        assertFalse(saved.isCompleted)
        // No time was picked, so the editor's default time is accepted if it lies between the
        // test's start and ten minutes after the save.
        assertTrue(saved.time in now..System.currentTimeMillis() + 10 * MIN)
        assertEquals(mapOf(existing.id to existing.time, saved.id to saved.time), armedReminders())
        // The editor ends with result code 75. Once that result is delivered to the list, the new
        // reminder, due near now, sorts above "Existing" at five hours.
        assertEquals(75, shadowOf(editor).resultCode)
        shadowOf(list).receiveResult(request.intent, 75, shadowOf(editor).resultIntent)
        awaitEq(listOf(up, "Water plants", "Existing")) { rows(list.binding.rvReminder) }
    }

    @Test
    fun previewCompletesEditsAndDeletesAndTheListFollowsEachResult() {
        val dentist = add("Dentist", now + HOUR)
        val gym = add("Gym", now + 2 * HOUR)
        listOf(dentist, gym).forEach { AlarmCancelHelper.scheduleReminder(ctx, it.id, it.time) }
        val list = openList()
        val rv = list.binding.rvReminder
        awaitEq(listOf(up, "Dentist", "Gym")) { rows(rv) }
        // Runs one round trip: click the row at position, build the preview from the intent the
        // list queued, let action work on it, wait until it finishes, then return its result code
        // and intent to the list.
        fun open(position: Int, action: (ReminderPreviewActivity) -> Unit) {
            rowView(rv, position).performClick()
            val request = shadowOf(list).nextStartedActivityForResult
            val preview = Robolectric.buildActivity(ReminderPreviewActivity::class.java, request.intent).setup().get()
            action(preview)
            awaitEq(true) { preview.isFinishing }
            shadowOf(list).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        }

        open(1) { preview ->
            awaitEq("Dentist") { preview.binding.tvTitle.text.toString() }
            // Completing cancels only Dentist's alarm and moves it under the completed header, so
            // Gym takes position 1 for the next round.
            preview.binding.completedContainer.performClick()
        }
        assertTrue(row(dentist.id)!!.isCompleted)
        assertEquals(setOf(gym.id), armedReminders().keys)
        awaitEq(listOf(up, "Gym", done, "Dentist")) { rows(rv) }

        open(1) { preview ->
            preview.binding.editContainer.performClick()
            // The preview itself starts the editor for a result. The test builds the editor here
            // and hands its RESULT_OK back to the preview, which is then expected to finish.
            val edit = shadowOf(preview).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(AddReminderActivity::class.java, edit.intent).setup().get()
            // Awaited because the editor fills its text field from the stored row after setup
            // returns.
            awaitEq("Gym") { editor.binding.edtReminderText.text.toString() }
            editor.binding.edtReminderText.setText("Gym at seven")
            editor.binding.tbMain.tvSave.performClick()
            awaitEq(true) { editor.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
            shadowOf(preview).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        }
        assertEquals("Gym at seven", row(gym.id)!!.text)
        // Saving the edit re-arms Gym at its stored time, and the map holds exactly one entry for
        // it.
        assertEquals(mapOf(gym.id to row(gym.id)!!.time), armedReminders())
        awaitEq(listOf(up, "Gym at seven", done, "Dentist")) { rows(rv) }

        open(1) { preview ->
            preview.binding.toolbar.ivDelete.performClick()
            confirmDelete()
        }
        assertNull(row(gym.id))
        assertEquals(emptyMap<Int, Long>(), armedReminders())
        // With no upcoming reminder left, its header is dropped and only the completed section
        // remains.
        awaitEq(listOf(done, "Dentist")) { rows(rv) }
    }

    /** The receiver reads Robolectric's clock here, so that the app can start more than one snooze before the firing. */
    @Config(instrumentedPackages = ["com.quaroria.sunrisesunsetalarm.receiver"])
    @Test
    fun firingNotifiesRepeatsAfterItsIntervalThenCompletesAndTheListReloads() {
        // snooze = 5 and repeat = 1 mean one extra firing five minutes after the first, then
        // completion.
        val stretch = add("Stretch", now + HOUR, snooze = 5, repeat = 1)
        AlarmCancelHelper.scheduleReminder(ctx, stretch.id, stretch.time)
        val list = openList()
        awaitEq(listOf(up, "Stretch")) { rows(list.binding.rvReminder) }
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        // single() also asserts that exactly one alarm is scheduled at each firing.
        fun fire() = ReminderTestKit.alarms.fireAlarm(ReminderTestKit.alarms.scheduledAlarms.single())

        // Moves Robolectric's clock six minutes forward, past one five-minute interval, before the
        // first firing.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        // Robolectric's uptime at the moment of firing; the re-armed trigger is compared against
        // it.
        val firedAt = SystemClock.uptimeMillis()
        fire()
        awaitEq(true) { stretch.id in armedReminders() }
        assertEquals(1, row(stretch.id)!!.repeatCount)
        awaitEq(listOf("Stretch")) { notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } }
        val again = armedReminders().getValue(stretch.id)
        // The next trigger is the uptime at firing plus the interval. For example, a firedAt of
        // 360000 ms gives 360000 + 300000 = 660000.
        assertEquals(firedAt + 5 * MIN, again)
        assertFalse(row(stretch.id)!!.isCompleted)

        // The second firing is the last one allowed by repeat = 1: the row completes, the count
        // stays at 1 and nothing is re-armed.
        fire()
        awaitEq(true) { row(stretch.id)!!.isCompleted }
        assertEquals(1, row(stretch.id)!!.repeatCount)
        assertEquals(emptyMap<Int, Long>(), armedReminders())
        // The list reloads without any receiveResult and moves the reminder under the completed
        // header.
        awaitEq(listOf(done, "Stretch")) { rows(list.binding.rvReminder) }
    }

    @Test
    fun homeListsFutureSunAlarmsAndOpenRemindersInTimeOrderAndOpensTheirDetail() {
        Providers.start()
        io {
            // Two sun alarms lie in the future and one lies two hours in the past; the past one
            // must not be listed.
            dao.insertAlarm(AlarmModel(0, "sunrise", now + 2 * HOUR, now + 2 * HOUR, "a.mp3", wallpaper = "bg_01", isSunrise = true))
            dao.insertAlarm(AlarmModel(0, "sunset", now + 8 * HOUR, now + 8 * HOUR, "a.mp3", wallpaper = "bg_06", isSunrise = false))
            dao.insertAlarm(AlarmModel(0, "sunset", now - 2 * HOUR, now - 2 * HOUR, "a.mp3", wallpaper = "bg_06", isSunrise = false))
        }
        val rent = add("Pay rent", now + 5 * HOUR)
        // A completed reminder is left out of the home list even though it is due before the
        // sunset.
        add("Already done", now + 3 * HOUR, completed = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val rv = home.binding.upcomingList
        // Sun alarms and open reminders are merged in time order: +2h, +5h, +8h.
        awaitEq(listOf("sunrise", "Pay rent", "sunset")) { names(rv) }
        assertEquals(View.VISIBLE, home.binding.upcomingEvents.visibility)

        fun opened(position: Int): Intent {
            // Drains any starts already queued, such as those from setup, so that the wait below
            // sees only the start caused by this click.
            while (shadowOf(home).nextStartedActivity != null) Unit
            itemView(rv, position).performClick()
            var intent: Intent? = null
            // The lambda both stores the intent and reports success; each probe consumes one
            // queued start.
            awaitEq(true) { intent = shadowOf(home).nextStartedActivity; intent != null }
            return intent!!
        }
        val reminder = opened(1)
        assertEquals(ReminderPreviewActivity::class.java.name, reminder.component?.className)
        assertEquals(rent.id, reminder.getIntExtra("REMINDER_ID", -1))
        val sunrise = opened(0)
        assertEquals(EventPreviewActivity::class.java.name, sunrise.component?.className)
        // The sunrise is looked up by name, since its id is known only after reading it back from
        // the database.
        assertEquals(io { dao.getAllAlarmData() }.first { it.eventName == "sunrise" }.id, sunrise.getIntExtra("EVENT_ID", -1))

        io { dao.updateReminderCompleted(rent.id, true) }
        // Pausing and resuming makes the home screen read its data again. With the only open
        // reminder completed, upcomingEvents is expected to become GONE.
        controller.pause().resume()
        awaitEq(View.GONE) { home.binding.upcomingEvents.visibility }
    }

    /**
     * Calls names only for its layout pass, so that a holder exists at position.
     */
    private fun itemView(rv: RecyclerView, position: Int): View {
        names(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun names(rv: RecyclerView): List<String> {
        // With no adapter yet, the result is an empty list.
        val count = rv.adapter?.itemCount ?: return emptyList()
        // An exact 20000-pixel square is large enough for every item these tests add to be laid
        // out and bound at once, so each position has a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 20000, 20000)
        // The cast fails if the home list holds any other kind of view holder.
        return (0 until count).map { (rv.findViewHolderForAdapterPosition(it) as UpcomingAdapter.UpcomingViewHolder).binding.tvEventName.text.toString() }
    }
}
