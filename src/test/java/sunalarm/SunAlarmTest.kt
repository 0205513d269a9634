/*
 * Robolectric tests that drive the sunrise/sunset alarm feature from end to end. They cover the
 * main screen's sun card through its chain of location, GPS, overlay and exact-alarm prompts, and
 * the alarm screen that stores, arms and lists today's and tomorrow's sun events. They also cover
 * the daily WorkManager refresh and SunTimes against published times. Expected times come from
 * SunTimes.calculate at latitude 10, with a longitude that localTimeAbout matches to a
 * fixed-offset default zone, so the real hour the suite runs at does not change which events lie
 * ahead. Database access goes through TestDb.io on a worker thread, and scheduled alarms are read
 * back from Robolectric's AlarmManager shadow.
 */
package sunalarm

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import astronomy.SunTimes
import com.common.module.storage.AppPref
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.MainActivity
import com.quaroria.sunrisesunsetalarm.activities.SunriseSunsetAlarmActivity
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import com.quaroria.sunrisesunsetalarm.receiver.AlarmReceiver
import com.quaroria.sunrisesunsetalarm.workManager.AddEventDataWorkManager
import com.quaroria.sunrisesunsetalarm.workManager.AddEventDataWorkStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import sunrise.ui.adapters.DateAdapter
import sunrise.ui.adapters.EventAdapter
import testsupport.Providers
import testsupport.TestDb
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class SunAlarmTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The JVM-wide default zone before the test; localTimeAbout replaces it and tearDown puts this
     * back so no later test runs in the shifted zone.
     */
    private val savedZone = TimeZone.getDefault()
    private val latitude = 10.0
    /**
     * Set by localTimeAbout to the zone offset times 15 degrees; tests that never call it keep 0.
     */
    private var longitude = 0.0

    @Before
    fun setUp() {
        // Closes and forgets the app's database singleton, so rows from an earlier test cannot be
        // read here.
        TestDb.reset()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
    }

    @Test
    fun sunCardWalksThePermissionChainToTheAlarmScreen() {
        Providers.start()
        val locationManager = app.getSystemService(LocationManager::class.java)
        // Battery-saving location: the network provider is on, GPS is off.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // This and the next line start both later permissions denied, so each prompt in the chain
        // is reached.
        ShadowSettings.setCanDrawOverlays(false)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = shadowOf(main)
        // Lets the activity's posted start-up work finish before the card is tapped.
        idle()

        main.binding.sunriseSunset.performClick()
        val asked = screen.lastRequestedPermission
        assertEquals(1010, asked.requestCode)
        assertTrue(asked.requestedPermissions.toList().containsAll(LOCATION))
        // The grant is fed back by hand, because Robolectric does not answer a permission request
        // by itself.
        shadowOf(app).grantPermissions(*LOCATION.toTypedArray())
        main.onRequestPermissionsResult(1010, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })

        // With network location on but GPS off, the app asks for GPS; accepting starts a
        // resolution under request code 1020.
        allow(R.string.enable_your_gps_location_to_allow_user_to_show_sunrise_sunset_time_based_on_location)
        assertEquals(1020, screen.lastIntentSenderRequest.requestCode)
        // The resolution opens the location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        // The settings screen answers RESULT_CANCELED, so the user taps the card again with GPS on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The second tap finds both location permission and GPS in place, so the chain moves on to
        // the overlay step.
        main.binding.sunriseSunset.performClick()

        allow(R.string.we_require_overlay_permission_to_show_sunrise_sunset_alarm_on_full_screen)
        val overlay = screen.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:${app.packageName}", overlay.dataString)
        ShadowSettings.setCanDrawOverlays(true)
        // The reply is CANCELED while the setting now reads on; the exact-alarm prompt that
        // follows shows the chain goes by the setting, not by the result code.
        screen.receiveResult(overlay, Activity.RESULT_CANCELED, null)

        // The exact-alarm message is formatted with the app's name as its argument.
        allow(R.string.needs_this_permission_to_schedule_alarms_without_it_alarms_will_not_work, app.getString(R.string.app_name))
        val exact = screen.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, exact.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        screen.receiveResult(exact, Activity.RESULT_CANCELED, null)

        // With all three in place, the card finally opens the alarm screen.
        assertEquals(SunriseSunsetAlarmActivity::class.java.name, lastStarted(main)?.component?.className)
    }

    @Test
    fun alarmScreenStoresArmsAndListsTheSunEvents() {
        Providers.start()
        // Near 03:00 local time, today's sunrise, about 06:00, has not happened yet.
        localTimeAbout(3)
        shadowOf(app).grantPermissions(*LOCATION.toTypedArray())
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A fresh GPS fix at the test's coordinates, so the app's sun times match sunPairs here.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = this@SunAlarmTest.latitude
            longitude = this@SunAlarmTest.longitude
            time = System.currentTimeMillis()
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.sunriseSunset.performClick()
        // The alarm screen is built from the intent the card sent, as Android would start it.
        val ssa = Robolectric.buildActivity(SunriseSunsetAlarmActivity::class.java, lastStarted(main)).setup().get()
        // Rows are written in the background, so the test polls. It waits for 4 rows (2 events for
        // each of 2 days) and 6 list items (a day header plus 2 events for each day).
        waitFor { rows().size == 4 && ssa.binding.eventRecyclerView.adapter?.itemCount == 6 }

        val rows = rows()
        // Stored names are the lowercase forms from sunPairs, in the order today's pair, then
        // tomorrow's.
        assertEquals(sunPairs(0) + sunPairs(1), rows.map { it.eventName to it.eventTime })
        assertTrue(rows.all { it.alarmTime == it.eventTime && it.notify })
        // At about 03:00 local time all four events are still to come, and each is armed.
        assertEquals(rows.associate { it.id to it.alarmTime }, armed())

        val events = ssa.binding.eventRecyclerView.adapter as EventAdapter
        // Each position is bound to a fresh holder of its own view type, so header positions give
        // the day label and the others give the display name of the event.
        val labels = (0 until events.itemCount).map { i ->
            when (val holder = events.createViewHolder(ssa.binding.eventRecyclerView, events.getItemViewType(i)).also { events.bindViewHolder(it, i) }) {
                is EventAdapter.HeaderViewHolder -> holder.binding.eventDay.text.toString()
                else -> (holder as EventAdapter.EventViewHolder).binding.tvEventName.text.toString()
            }
        }
        val (today, tomorrow) = app.getString(R.string.today) to app.getString(R.string.tomorrow)
        assertEquals(listOf(today, "Sunrise", "Sunset", tomorrow, "Sunrise", "Sunset"), labels)

        // The date strip starts two days ahead; a tapped date shows that date's sun times.
        assertEquals(shownTimes(2), ssa.binding.sunriseTime.text.toString() to ssa.binding.sunsetTime.text.toString())
        val dates = ssa.binding.dateRecyclerView.adapter as DateAdapter
        // Position 4 of a strip that starts 2 days ahead is 4 + 2 = 6 days ahead, which
        // shownTimes(6) then checks.
        val dateHolder = dates.createViewHolder(ssa.binding.dateRecyclerView, 0).also { dates.bindViewHolder(it, 4) }
        dateHolder.binding.root.performClick()
        assertEquals(shownTimes(6), ssa.binding.sunriseTime.text.toString() to ssa.binding.sunsetTime.text.toString())

        // Turning a row's switch off stores notify = false for that row.
        val row = events.createViewHolder(ssa.binding.eventRecyclerView, events.getItemViewType(1)).also { events.bindViewHolder(it, 1) }
        (row as EventAdapter.EventViewHolder).binding.swNotify.performClick()
        // Position 1 is the first event under today's header, which is rows[0], today's sunrise.
        // The write is not awaited, so the test polls for it.
        waitFor { !rows().first { it.id == rows[0].id }.notify }
        // Only that row changes; the other three keep notify on.
        assertTrue(rows().drop(1).all { it.notify })
    }

    @Test
    fun dailyRefreshShiftsTheStoredDaysAndArmsTheNewOnes() {
        // A synchronous executor runs enqueued work inside the call, so the unique work can be
        // queried at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        localTimeAbout(3)
        // The worker takes its location from AppPref, not from a location provider.
        storeLocation()
        // As seeded yesterday; the user has since switched today's sunset off.
        store(-1)
        store(0, sunsetNotify = false)
        // kept holds today's two rows as stored, ids and the switched-off sunset included, for
        // comparison after the refresh.
        val kept = rows().drop(2)

        // Running AddEventDataWorkStart must enqueue periodic work named after
        // AddEventDataWorkManager.
        val start = TestListenableWorkerBuilder<AddEventDataWorkStart>(app).build().startWork().get()
        assertEquals(ListenableWorker.Result.success(), start)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AddEventDataWorkManager::class.java.name).get().single()
        // 86,400,000 ms is 24 × 60 × 60 × 1000, one run a day.
        assertEquals(86_400_000L, work.periodicityInfo!!.repeatIntervalMillis)
        // The daily run, as WorkManager starts it.
        assertEquals(ListenableWorker.Result.success(), runWorker())

        val rows = rows()
        // Yesterday's pair is gone, and today's rows move to the front unchanged; tomorrow's pair
        // is new.
        assertEquals(kept, rows.take(2))
        assertEquals(sunPairs(0) + sunPairs(1), rows.map { it.eventName to it.eventTime })
        // Every stored row is armed under its id at its alarmTime, and no other EVENT_ID is
        // scheduled.
        assertEquals(rows.associate { it.id to it.alarmTime }, armed())
    }

    @Test
    fun sunTimesAgreeWithTheAlmanac() {
        // Published times (NOAA Solar Calculator, gml.noaa.gov/grad/solcalc, zenith 90.833°), local clock time.
        val cases = listOf(
            Triple("Europe/London", doubleArrayOf(51.5074, -0.1278, 2024.0, 6.0, 21.0), "04:43" to "21:22"),
            Triple("Asia/Tokyo", doubleArrayOf(35.6762, 139.6503, 2024.0, 6.0, 21.0), "04:26" to "19:01"),
            Triple("America/Los_Angeles", doubleArrayOf(34.0522, -118.2437, 2024.0, 6.0, 21.0), "05:42" to "20:08"),
            Triple("Australia/Sydney", doubleArrayOf(-33.8688, 151.2093, 2024.0, 6.0, 21.0), "07:00" to "16:54"),
            Triple("America/New_York", doubleArrayOf(38.8951, -77.0364, 2024.0, 3.0, 20.0), "07:11" to "19:21"),
        )
        // p holds latitude, longitude, year, month counted from 1, and day of month.
        for ((zone, p, expected) in cases) {
            // clear() zeroes every field, including seconds and milliseconds. The date is then set
            // at 12:00 in the case's own zone, with p[3] − 1 because Calendar months start at 0.
            val date = Calendar.getInstance(TimeZone.getTimeZone(zone)).apply { clear(); set(p[2].toInt(), p[3].toInt() - 1, p[4].toInt(), 12, 0) }
            // The result is read as a sunrise Calendar followed by a sunset Calendar.
            val times = SunTimes.calculate(date, p[0], p[1])
            for ((time, published) in times.zip(listOf(expected.first, expected.second))) {
                val (h, m) = published.split(":").map { it.toInt() }
                // Same date and zone with the published hour and minute; seconds stay 0 from
                // clear().
                val wanted = (date.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) }
                // The tolerance is 3 minutes, 180,000 ms, so London's published 04:43 sunrise
                // passes anywhere from 04:40 to 04:46.
                assertTrue("$zone $published got ${time.time}", abs(time.timeInMillis - wanted.timeInMillis) <= 3 * 60_000)
            }
        }
    }

    @Test
    fun refreshAfterMissedDaysKeepsTodayAndTomorrowAndArmsOnlyTheComingEvents() {
        // 20:00 local: today's sunrise and sunset (about 06:00 and 18:00) are over.
        localTimeAbout(20)
        storeLocation()
        // Rows from three and two days ago stand for days on which the refresh never ran.
        store(-3)
        store(-2)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        var rows = rows()
        assertEquals(sunPairs(0) + sunPairs(1), rows.map { it.eventName to it.eventTime })
        // drop(2) leaves tomorrow's pair; today's events are past at 20:00, so only those two are
        // armed.
        assertEquals(rows.drop(2).associate { it.id to it.alarmTime }, armed())

        // An empty table (no earlier seeding) is filled in the same way.
        TestDb.io { TestDb.dao(app).deleteAllAlarmEvent() }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        rows = rows()
        assertEquals(sunPairs(0) + sunPairs(1), rows.map { it.eventName to it.eventTime })
        // This time each of tomorrow's rows must be armed at its time and today's ids must not be;
        // the whole map is not compared.
        assertTrue(rows.drop(2).all { armed()[it.id] == it.alarmTime })
        assertFalse(rows.take(2).any { it.id in armed() })
    }

    /**
     * doWork runs on a worker thread through TestDb.io, because the worker's DAO calls cannot run
     * on the main thread.
     */
    private fun runWorker() = TestDb.io { TestListenableWorkerBuilder<AddEventDataWorkManager>(app).build().doWork() }

    /** Sets a fixed-offset default zone in which the clock now reads hour:xx, and a longitude on its meridian. */
    private fun localTimeAbout(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // hour − utcHour is brought into 0..23, and values above 12 are moved down by 24, giving
        // −11..+12. At 22:xx UTC, hour 3 gives 3 − 22 = −19, then 5, so GMT+05:00. At 02:xx UTC,
        // hour 20 gives 18, then −6, so GMT-06:00. The minutes are left as they are, so "about 3"
        // means 03:00 to 03:59.
        val offset = ((hour - utcHour) % 24 + 24) % 24 - (if (((hour - utcHour) % 24 + 24) % 24 > 12) 24 else 0)
        // %+03d writes a sign and two digits, such as +05 or -06.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset)))
        // 15 degrees per hour of offset, so +5 h gives 75 degrees; solar noon then falls near
        // 12:00 on the local clock.
        longitude = offset * 15.0
    }

    /**
     * Now plus offset days in the default zone, keeping the current time of day.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    /**
     * Expected pairs in stored form: a lowercase name and epoch milliseconds.
     */
    private fun sunPairs(offset: Int) = SunTimes.calculate(day(offset), latitude, longitude).let {
        listOf("sunrise" to it[0].timeInMillis, "sunset" to it[1].timeInMillis)
    }

    /**
     * A 12-hour clock with an AM/PM marker in the default locale, compared with the alarm screen's
     * sunrise and sunset texts.
     */
    private fun shownTimes(offset: Int) = SimpleDateFormat("hh:mm aa", Locale.getDefault()).let { f ->
        SunTimes.calculate(day(offset), latitude, longitude).let { f.format(it[0].time) to f.format(it[1].time) }
    }

    private fun storeLocation() {
        // Both are stored as text, since setValue turns a Double into its string.
        AppPref.getInstance().setValue("LOCATION_LATITUDE", latitude.toString())
        AppPref.getInstance().setValue("LOCATION_LONGITUDE", longitude.toString())
    }

    /**
     * Seeds one day's sunrise and sunset rows with alarmTime equal to eventTime.
     */
    private fun store(offset: Int, sunsetNotify: Boolean = true) = TestDb.io {
        val (rise, set) = sunPairs(offset)
        TestDb.dao(app).insertAlarm(AlarmModel(0, "sunrise", rise.second, rise.second, "Are you sleeping.mp3", 3, false, "bg_01", true, true))
        TestDb.dao(app).insertAlarm(AlarmModel(0, "sunset", set.second, set.second, "Are you sleeping.mp3", 3, false, "bg_06", sunsetNotify, false))
    }

    /**
     * Reads every row off the main thread; the tests compare these rows in the order they come
     * back.
     */
    private fun rows(): List<AlarmModel> = TestDb.io { TestDb.dao(app).allAlarmData }

    /** Armed alarms by EVENT_ID; each must reach AlarmReceiver. */
    private fun armed(): Map<Int, Long> =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.associate { alarm ->
            val intent = shadowOf(alarm.operation).savedIntent
            // A scheduled alarm aimed at any other component fails the test here.
            assertEquals(AlarmReceiver::class.java.name, intent.component?.className)
            // -1 marks an intent with no EVENT_ID; alarms that share an id collapse into one map
            // entry, the last one read.
            intent.getIntExtra("EVENT_ID", -1) to alarm.triggerAtTime
        }

    private fun allow(message: Int, vararg args: Any) {
        // Idling first lets the dialog posted by the previous step appear.
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The message is compared after formatting, so a wrong argument also fails.
        assertEquals(app.getString(message, *args), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the positive button posted, such as the next prompt or a started screen.
        idle()
    }

    /** The screen started last (Robolectric hands out the newest first). */
    private fun lastStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Runs the tasks queued on the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // 500 tries with a 20 ms sleep give the 10 s named in the failure.
        repeat(500) {
            // Idling on each round lets results posted back to the main thread land before the
            // check.
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in 10 s")
    }

    private companion object {
        /**
         * Two entries, matching the two grant results the permission test sends back.
         */
        val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
