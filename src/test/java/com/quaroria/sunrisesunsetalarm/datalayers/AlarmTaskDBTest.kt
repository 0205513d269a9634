/*
 * Exercises the alarm and reminder DAO against the test database. Each test writes rows, reads
 * them back, changes them and deletes them, checking the returned lists after every step.
 * TestDb.reset runs before each test, so rows from one test never reach the next. Every DAO call
 * goes through io, and the block's value is used as the query result.
 */
package com.quaroria.sunrisesunsetalarm.datalayers

import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestDb
import testsupport.TestDb.io

@RunWith(RobolectricTestRunner::class)
class AlarmTaskDBTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestDb.reset()

    @Test
    fun alarmsAreStoredReadUpdatedAndDeletedAsTheAppUsesThem() {
        // Two lookups of getMyDB from the application context must return the very same database
        // object, not merely an equal one.
        assertSame(AlarmTaskDB.getMyDB(context), AlarmTaskDB.getMyDB(RuntimeEnvironment.getApplication()))
        val dao = TestDb.dao(context)
        io {
            // Both rows are inserted with id 0. The later checks rely on them getting distinct ids
            // and on getAllAlarmData returning them in insertion order.
            dao.insertAlarm(AlarmModel(0, "sunrise", 1_000L, 1_000L, "Are you sleeping.mp3", wallpaper = "bg_01", isSunrise = true))
            dao.insertAlarm(AlarmModel(0, "sunset", 5_000L, 4_000L, "Are you sleeping.mp3", wallpaper = "bg_06", isSunrise = false))
        }
        val all = io { dao.getAllAlarmData() }
        assertEquals(listOf("sunrise", "sunset"), all.map { it.eventName })
        val sunset = all[1]
        // With 2_000 as the cut-off, only sunset comes back: both of its times (5_000 and 4_000)
        // are above it, while both of sunrise's are 1_000.
        assertEquals(listOf(sunset), io { dao.getUpcomingAlarmData(2_000L) })

        // Only the notify flag is changed by id, and it is read back through getEventById.
        io { dao.eventNotifyUpdateById(sunset.id, false) }
        assertFalse(io { dao.getEventById(sunset.id) }.notify)
        // eventUpdate takes a whole copied model, so three fields change in one write under the
        // same id.
        io { dao.eventUpdate(sunset.copy(alarmTime = 4_500L, vibrate = true, wallpaper = "bg_03")) }
        val updated = io { dao.getEventById(sunset.id) }
        assertEquals(4_500L, updated.alarmTime)
        assertTrue(updated.vibrate)
        assertEquals("bg_03", updated.wallpaper)

        // Deleting by the first row's id must leave exactly the sunset id. deleteAllAlarmEvent
        // must then empty the table.
        io { dao.deleteAlarmEventById(all[0].id) }
        assertEquals(listOf(sunset.id), io { dao.getAllAlarmData() }.map { it.id })
        io { dao.deleteAllAlarmEvent() }
        assertTrue(io { dao.getAllAlarmData() }.isEmpty())
    }

    @Test
    fun remindersMoveBetweenUpcomingAndCompleted() {
        val dao = TestDb.dao(context)
        io {
            // The first reminder sets its snooze and repeat values; the second relies on the
            // model's defaults.
            dao.insertReminder(ReminderModel(0, "Water the plants", 10_000L, snoozeTime = 5, repeatTime = 3))
            dao.insertReminder(ReminderModel(0, "Call home", 20_000L))
        }
        // Destructuring takes the first two rows in insertion order.
        val (plants, call) = io { dao.getAllReminder() }
        // New reminders count as not completed, so the false list holds both in order and the true
        // list is empty.
        assertEquals(listOf(plants, call), io { dao.getCompletedReminder(false) })
        assertTrue(io { dao.getCompletedReminder(true) }.isEmpty())

        io {
            // Adding 1 to a new reminder's count reads back as repeatCount 1. Marking it completed
            // then moves it from the false list to the true list.
            dao.increaseReminderCount(plants.id, 1)
            dao.updateReminderCompleted(plants.id, true)
        }
        val done = io { dao.getReminderDataById(plants.id) }
        assertEquals(1, done.repeatCount)
        assertEquals(listOf(done), io { dao.getCompletedReminder(true) })
        assertEquals(listOf(call), io { dao.getCompletedReminder(false) })

        io { dao.updateReminder(call.copy(text = "Call mum", time = 30_000L)) }
        assertEquals("Call mum", io { dao.getReminderDataById(call.id) }.text)
        io { dao.reminderDeleteById(call.id) }
        // After deletion, a lookup by that id returns null rather than throwing.
        assertNull(io { dao.getReminderDataById(call.id) })
    }
}
