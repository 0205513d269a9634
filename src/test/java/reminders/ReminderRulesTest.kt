/*
 * Each test seeds rows with ReminderTestKit.add, builds a screen with Robolectric and acts through
 * its bound views. It then checks the stored row, the alarms recorded by the shadow alarm manager,
 * or the list rows. setUp empties the database and grants notification and exact-alarm permission
 * before every test. The default locale is captured when the instance is created and restored
 * after each test, because one test switches the JVM to Spanish.
 */
package reminders

import android.Manifest
import android.app.Application
import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.AddReminderActivity
import com.quaroria.sunrisesunsetalarm.activities.ReminderListActivity
import com.quaroria.sunrisesunsetalarm.activities.ReminderPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import reminders.ReminderTestKit.HOUR
import reminders.ReminderTestKit.MIN
import reminders.ReminderTestKit.add
import reminders.ReminderTestKit.alarms
import reminders.ReminderTestKit.armedEvents
import reminders.ReminderTestKit.armedReminders
import reminders.ReminderTestKit.awaitEq
import reminders.ReminderTestKit.ctx
import reminders.ReminderTestKit.dao
import reminders.ReminderTestKit.row
import reminders.ReminderTestKit.rowView
import reminders.ReminderTestKit.rows
import testsupport.TestDb
import testsupport.TestDb.io
import utils.AlarmCancelHelper
import java.util.Locale

/** The rules the reminder jobs rest on: validation, repeat counting, alarm targets, list headers. */
@RunWith(RobolectricTestRunner::class)
class ReminderRulesTest {
    /**
     * Read at construction, before any test changes it, so tearDown puts back the original.
     */
    private val locale = Locale.getDefault()
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        TestDb.reset()
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Locale.setDefault affects the whole JVM; without this reset, later tests would run in
     * Spanish.
     */
    @After
    fun tearDown() = Locale.setDefault(locale)

    /**
     * With no extras, the editor opens for a new reminder. Callers pass the preview-screen flag
     * and REMINDER_ID to edit a stored one instead.
     */
    private fun editor(intent: Intent = Intent(ctx, AddReminderActivity::class.java)) =
        Robolectric.buildActivity(AddReminderActivity::class.java, intent).setup().get()

    @Test
    fun saveRefusesEmptyTextAndPastTimeAndReadsItsTimeInAnyLocale() {
        val empty = editor()
        // Saving with no text shows the text error and keeps the screen open.
        empty.binding.tbMain.tvSave.performClick()
        assertEquals(View.VISIBLE, empty.binding.tvTextError.visibility)
        assertFalse(empty.isFinishing)

        // Two hours past, with text present: saving it unchanged must fail the time check rather
        // than the text check.
        val past = add("Passed", now - 2 * HOUR, completed = true)
        val edit = editor(Intent(ctx, AddReminderActivity::class.java)
            .putExtra("IS_COME_FROM_REMINDER_PREVIEW_SCREEN", true).putExtra("REMINDER_ID", past.id))
        awaitEq("Passed") { edit.binding.edtReminderText.text.toString() }
        edit.binding.tbMain.tvSave.performClick()
        assertEquals(View.VISIBLE, edit.binding.tvTimeError.visibility)
        assertFalse(edit.isFinishing)
        // A refused save arms nothing.
        assertTrue(armedReminders().isEmpty())

        // Spanish writes "p. m."; the screen's own "AM"/"PM" text must still be read.
        Locale.setDefault(Locale("es", "ES"))
        val es = editor()
        // The time picker is opened and dismissed with no choice made, so the save below uses the
        // default time shown on screen.
        es.binding.tvTime.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).dismiss()
        es.binding.edtReminderText.setText("Siesta")
        es.binding.tbMain.tvSave.performClick()
        awaitEq(true) { es.isFinishing }
        val siesta = io { dao.getAllReminder() }.single { it.text == "Siesta" }
        // Accepted if the default time lies between the test's start and ten minutes after saving,
        // as in the English add test.
        assertTrue(siesta.time in now..System.currentTimeMillis() + 10 * MIN)
        assertEquals(mapOf(siesta.id to siesta.time), armedReminders())
    }

    @Test
    fun leavingWithAnUnsavedChangeAsksFirst() {
        val screen = editor()
        // An untouched editor leaves at once on Back.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        val changed = editor()
        changed.binding.cvSnooze.performClick()
        // Pressing Done without choosing any option still counts as a change, so Back now shows
        // the discard dialog instead of finishing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone).performClick()
        changed.onBackPressedDispatcher.onBackPressed()
        assertFalse(changed.isFinishing)
        // Discarding finishes the screen and writes no row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDiscard).performClick()
        assertTrue(changed.isFinishing)
        assertTrue(io { dao.getAllReminder() }.isEmpty())
    }

    @Test
    fun cancellingTheRepeatDialogKeepsTheRepeat() {
        val walk = add("Walk", now + HOUR, snooze = 10, repeat = 3)
        val edit = editor(Intent(ctx, AddReminderActivity::class.java)
            .putExtra("IS_COME_FROM_REMINDER_PREVIEW_SCREEN", true).putExtra("REMINDER_ID", walk.id))
        awaitEq("Walk") { edit.binding.edtReminderText.text.toString() }
        edit.binding.cvSnooze.performClick()
        // Choosing "do not repeat" and then Cancel must leave the stored 10-minute interval and
        // three repeats as they were, even after saving.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbDoNotRepeat).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        edit.binding.tbMain.tvSave.performClick()
        awaitEq(true) { edit.isFinishing }
        assertEquals(10 to 3, row(walk.id)!!.let { it.snoozeTime to it.repeatTime })
    }

    @Test
    fun aReminderFiresOnceMorePerRepeatAndOnlyItsLastFiringCompletesIt() {
        val once = add("Once", now + HOUR)
        val thrice = add("Thrice", now + HOUR, snooze = 15, repeat = 3)
        for (r in listOf(once, thrice)) AlarmCancelHelper.scheduleReminder(ctx, r.id, r.time)
        // Fires one reminder and checks the count rule. Before firing, it reads repeatCount and
        // whether that already equals repeatTime. If it does, this is the last firing: the row
        // completes and the count stays. Otherwise the alarm is re-armed and the count rises by
        // one.
        fun fire(id: Int) {
            val count = row(id)!!.repeatCount
            val wasLast = count == row(id)!!.repeatTime
            // Picks the alarm by the REMINDER_ID in its saved intent, since two reminders can be
            // armed at once; single fails if it finds none or two.
            alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getIntExtra("REMINDER_ID", -1) == id })
            if (wasLast) awaitEq(true) { row(id)!!.isCompleted } else awaitEq(true) { id in armedReminders() }
            assertEquals(if (wasLast) count else count + 1, row(id)!!.repeatCount)
        }

        // With repeat = 0, the first firing is already the last (0 equals 0), so Once completes
        // and only Thrice stays armed.
        fire(once.id)
        assertEquals(setOf(thrice.id), armedReminders().keys)
        var firings = 0
        // Loops while Thrice is still armed. Counts 0, 1 and 2 each re-arm, and at 3 it completes,
        // giving four firings for three repeats.
        while (thrice.id in armedReminders()) {
            assertFalse(row(thrice.id)!!.isCompleted)
            fire(thrice.id)
            firings++
        }
        assertEquals(4, firings)
        assertEquals(3, row(thrice.id)!!.repeatCount)
        assertTrue(row(thrice.id)!!.isCompleted)
    }

    @Test
    fun remindersAndSunEventsWithTheSameIdReachTheirOwnReceivers() {
        // Both use id 1 but target different receivers, so the two alarms must exist side by side.
        AlarmCancelHelper.scheduleAlarm(ctx, 1, now + HOUR)
        AlarmCancelHelper.scheduleReminder(ctx, 1, now + 2 * HOUR)
        assertEquals(mapOf(1 to now + HOUR), armedEvents())
        assertEquals(mapOf(1 to now + 2 * HOUR), armedReminders())
        // Cancelling the reminder leaves the sun-event alarm with the same id in place.
        AlarmCancelHelper.cancelReminder(ctx, 1)
        assertEquals(mapOf(1 to now + HOUR), armedEvents())
        assertTrue(armedReminders().isEmpty())
    }

    @Test
    fun completingFromAPreviewAfterTheListReloadedMovesThatReminder() {
        val walk = add("Walk", now + HOUR, snooze = 5, repeat = 3)
        add("Later", now + 2 * HOUR)
        val list = Robolectric.buildActivity(ReminderListActivity::class.java).setup().get()
        val rv = list.binding.rvReminder
        // Three rows: the upcoming header and both reminders.
        awaitEq(3) { rows(rv).size }
        rowView(rv, 1).performClick()
        // Only queued here; the preview is built after the reload below.
        val request = shadowOf(list).nextStartedActivityForResult
        // It fires while its preview is open: its count goes up and the list reloads.
        val shown = rv.adapter
        io { dao.increaseReminderCount(walk.id, 1) }
        ReminderTestKit.updateBroadcast()
        // The reload installs a new adapter object, so a change of identity, not of content, shows
        // that it has happened.
        awaitEq(true) { rv.adapter !== shown }
        val preview = Robolectric.buildActivity(ReminderPreviewActivity::class.java, request.intent).setup().get()
        awaitEq("Walk") { preview.binding.tvTitle.text.toString() }
        // Completing from a preview opened before the reload must still move Walk under the
        // completed header, below "Later".
        preview.binding.completedContainer.performClick()
        awaitEq(true) { preview.isFinishing }
        shadowOf(list).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        val up = "#" + ctx.getString(R.string.upcoming_reminder)
        awaitEq(listOf(up, "Later", "#" + ctx.getString(R.string.completed_reminder), "Walk")) { rows(rv) }
    }

    @Test
    fun deletingAWholeUpcomingSectionDropsOnlyItsHeader() {
        add("Soon", now + HOUR)
        add("Later", now + 2 * HOUR)
        add("Done", now - HOUR, completed = true)
        val list = Robolectric.buildActivity(ReminderListActivity::class.java).setup().get()
        val rv = list.binding.rvReminder
        val done = "#" + ctx.getString(R.string.completed_reminder)
        awaitEq(5) { rows(rv).size }
        // A long press on row 1 starts selection; a plain click on row 2 adds the second upcoming
        // reminder.
        rowView(rv, 1).performLongClick()
        rowView(rv, 2).performClick()
        list.binding.toolbar.ivDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteYes).performClick()
        // With both upcoming rows gone, their header disappears, while the completed header and
        // its row stay.
        awaitEq(listOf(done, "Done")) { rows(rv) }
        // Only the unselected row is left in the database.
        assertEquals(listOf("Done"), io { dao.getAllReminder() }.map { it.text })
    }
}
