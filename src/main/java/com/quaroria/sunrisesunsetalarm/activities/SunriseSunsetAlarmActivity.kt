/*
 * Shows sunrise and sunset times for a range of upcoming dates, seeds the alarm database with
 * sunrise and sunset alarms for the user's location, and lists the upcoming alarms grouped by day.
 * Control starts in onCreate, which reaches requestLastLocation. Any location fix, whether cached
 * or from live updates, goes to updateLocation. That method stores the coordinates, opens the DAO,
 * seeds and schedules alarms, then builds the date and event lists. DAO work runs on the shared IO
 * scope and switches to Main for views. The latitude, longitude and alarmDao fields are shared
 * between these steps and must be set in that order.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivitySunriseSunsetAlarmBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import com.quaroria.sunrisesunsetalarm.datalayers.model.EventItem
import com.quaroria.sunrisesunsetalarm.workManager.AddEventDataWorkStart
import interfaces.ActivityCallbacks
import interfaces.AlarmClickListener
import interfaces.CompletionListener
import astronomy.SunTimes
import utils.ActivityUtils
import utils.AlarmCancelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sunrise.ui.adapters.DateAdapter
import sunrise.ui.adapters.EventAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SunriseSunsetAlarmActivity :
    BaseActivity<ActivitySunriseSunsetAlarmBinding>(ActivitySunriseSunsetAlarmBinding::inflate),
    AlarmClickListener, CompletionListener, ActivityCallbacks {

    companion object {
        /**
         * Ties the permission request made in requestLastLocation to the check in
         * onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    /**
     * A value of 0.0 for both coordinates means no fix yet, which updateSunTimes treats as a cue
     * to read the values stored in AppPref.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var eventAdapter: EventAdapter? = null
    /**
     * Taken from the launching intent's "IS_RECENTLY_ON_GPS" extra and false when that extra is
     * absent.
     */
    private var isRecentlyOnGps = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback


    /**
     * Null until initDatabase runs from updateLocation.
     */
    private var alarmDao: AlarmTaskDao? = null
    /**
     * All DAO queries run here off the main thread. It is cancelled in onDestroy so pending work
     * stops with the activity.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches the started state.
     */
    private val eventLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEventEditResult(result)
    }

    /**
     * "dd" keeps only the day of month, so today holds a value such as "07". It is captured once
     * at creation and does not roll over at midnight while the screen stays open.
     */
    private val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
    private val today = dateFormat.format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        binding.sunriseCard.clipToOutline = true
        binding.sunsetCard.clipToOutline = true
        loadAds()
        enqueueEventDataWork()
        // Hidden until showContent runs after the alarm table has been checked or seeded.
        binding.contentLayout.visibility = View.GONE
        isRecentlyOnGps = intent.extras?.getBoolean("IS_RECENTLY_ON_GPS", false) ?: false

        setUpToolbar()
        setUpBackButton()


        initLocation()
    }

    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Used only for the live updates started when no cached fix exists. Every delivered fix
        // re-runs the whole updateLocation chain.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { location ->
                    updateLocation(location)
                }
            }
        }
        requestLastLocation()
    }

    /**
     * With fine permission, a cached fix is tried first and a null result falls back to live
     * updates. Without permission the user is asked, and a grant retries this method.
     */
    private fun requestLastLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    updateLocation(location)
                } else {
                    requestLocationUpdates()
                }
            }

        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * The coordinates are saved as strings so updateSunTimes can recover them later. initDatabase
     * must come first because the next two calls read alarmDao.
     */
    fun updateLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude

        AppPref.getInstance().setValue("LOCATION_LATITUDE", latitude.toString())
        AppPref.getInstance().setValue("LOCATION_LONGITUDE", longitude.toString())

        initDatabase()
        addEventAlarmToDB()
        adapterInitialize()
    }

    private fun setUpToolbar() {
        binding.toolbar.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }

        binding.toolbar.tvToolbarTitle.text = getString(R.string.sunrise_sunset_alarm_clock)
    }

    private fun setUpBackButton() {
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initDatabase() {
        // If getMyDB returns null, alarmDao keeps its previous value.
        AlarmTaskDB.getMyDB(this)?.let { alarmDao = it.alarmTaskDao() }
    }

    override fun getToolbarCallback(): ActivityCallbacks = this

    override fun onAlarmClicked(alarmModel: AlarmModel) {
        openEventEditor(alarmModel)
    }

    override fun handleBackPress(): Boolean {
        // Shows an interstitial ad on every back press before returning true to the base class.
        ActivityUtils.showInterstitial(this)
        return true
    }

    /**
     * Updates only the stored notify flag for that id. The visible list is not rebuilt.
     */
    override fun onEventNotifyChanged(isEnabled: Boolean, alarmModel: AlarmModel) {
        scope.launch {
            alarmDao?.eventNotifyUpdateById(alarmModel.id, isEnabled)
        }
    }

    /**
     * Seeding happens only while the table holds fewer than four rows. Two days starting today are
     * generated, each with one sunrise row and one sunset row, which makes four rows and matches
     * the threshold. For example, with 3 existing rows, 4 more are inserted, giving 7.
     */
    private fun addEventAlarmToDB() {
        val calendar = Calendar.getInstance()
        scope.launch {
            val eventExists = alarmDao?.getAllAlarmData()?.size!! >= 4
            if (eventExists.not()) {
                repeat(2) {
                    // times[0] is read as sunrise and times[1] as sunset. The `.time.time` call
                    // turns each Calendar into epoch milliseconds.
                    val times = SunTimes.calculate(calendar, latitude, longitude)
                    val sunriseTime = times[0].time.time
                    val sunsetTime = times[1].time.time

                    val sunriseAlarm = AlarmModel(
                        0,
                        "sunrise",
                        sunriseTime,
                        sunriseTime,
                        "Are you sleeping.mp3",
                        3,
                        false,
                        "bg_01",
                        true,
                        true
                    )
                    alarmDao?.insertAlarm(sunriseAlarm)

                    val sunsetAlarm = AlarmModel(
                        0,
                        "sunset",
                        sunsetTime,
                        sunsetTime,
                        "Are you sleeping.mp3",
                        3,
                        false,
                        "bg_06",
                        true,
                        false
                    )
                    alarmDao?.insertAlarm(sunsetAlarm)

                    // Advances the shared calendar so the second pass computes the next day's
                    // times.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                // Only alarms later than now are scheduled, so a sunrise that has already passed
                // today is stored but gets no alarm.
                alarmDao?.getUpcomingAlarmData(System.currentTimeMillis())?.forEach {
                    AlarmCancelHelper.scheduleAlarm(this@SunriseSunsetAlarmActivity, it.id, it.alarmTime)
                }
            }

            // Runs whether or not seeding happened, and switches to Main because showContent
            // touches views.
            withContext(Dispatchers.Main) {
                showContent()
            }
        }
    }

    /**
     * The target is always 02:00 on the following calendar day. At 22:30 this gives 210 minutes,
     * but at 01:00 it gives about 1500 minutes rather than 60. Milliseconds are not cleared and
     * toMinutes truncates.
     */
    private fun minutesUntilNextTwoAm(): Long {
        val now = Calendar.getInstance()
        val next2AM = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 2)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val diffMs = next2AM.time.time - now.time.time
        return TimeUnit.MILLISECONDS.toMinutes(diffMs)
    }

    /**
     * Produces 15 dates at offsets 2 through 16 days from now. For example, on the 10th the list
     * runs from the 12th to the 26th.
     */
    private fun buildDateList(): ArrayList<Calendar> {
        val list = ArrayList<Calendar>()
        var day = 2
        repeat(15) {
            val cal = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, day)
            }
            list.add(cal)
            day++
        }
        return list
    }

    /**
     * Only RESULT_OK triggers a reload. The list is rebuilt on IO and a new EventAdapter is set
     * 200 ms later on the main thread. The eventAdapter field still points to the earlier adapter.
     */
    private fun onEventEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            scope.launch {
                val eventList = buildEventList(alarmDao?.getUpcomingAlarmData(System.currentTimeMillis()))

                withContext(Dispatchers.Main) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.eventRecyclerView.adapter = EventAdapter(
                            this@SunriseSunsetAlarmActivity,
                            eventList,
                            this@SunriseSunsetAlarmActivity
                        )
                    }, 200)
                }
            }
        }
    }

    /**
     * A header is inserted whenever the "dd" day changes between consecutive rows, so grouping
     * follows the order the DAO returns. Only the day of month is compared, and any day other than
     * today is labelled tomorrow. Synchronized because dateFormat is shared by the coroutines that
     * call it.
     */
    @Synchronized
    private fun buildEventList(list: List<AlarmModel>?): List<EventItem> {
        val eventList = mutableListOf<EventItem>()
        var lastDate = ""

        list?.forEach {
            // A header is added when the day changes between rows. Days 07, 07, 08 produce:
            // header, item, item, header, item.
            if (dateFormat.format(Date(it.eventTime)) != lastDate) {
                lastDate = dateFormat.format(Date(it.eventTime))

                // Any day that differs from today, including earlier or later days, gets the
                // tomorrow label.
                eventList += if (today == lastDate) {
                    EventItem.Header(getString(R.string.today))
                } else {
                    EventItem.Header(getString(R.string.tomorrow))
                }
            }

            eventList += EventItem.Item(it)
        }
        return eventList
    }

    /**
     * The editor receives the event id and name, and its result returns through eventLauncher to
     * onEventEditResult.
     */
    private fun openEventEditor(model: AlarmModel) {
        val intent = Intent(this, SetTimesActivity::class.java).apply {
            putExtra("EVENT_ID", model.id)
            putExtra("EVENT_NAME", model.eventName)
        }
        eventLauncher.launch(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because exactly one permission is requested.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                requestLastLocation()
            }
        }
    }

    private fun requestLocationUpdates() {
        // Asks for a fix every 10 s, or as often as every 5 s, at high accuracy. Callbacks are
        // delivered on the main looper.
        val request = LocationRequest.create().apply {
            interval = 10_000
            fastestInterval = 5_000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Updates start only when both fine and coarse permissions are granted. Otherwise nothing
        // is requested and no fix arrives.
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            fusedLocationClient.requestLocationUpdates(
                request,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    private fun updateSunTimes(calendar: Calendar) {
        // Each preference lookup uses the current "0.0" as its default, so when nothing is stored
        // the parsed value stays 0.0.
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = AppPref.getInstance().sharedPreferences.getString("LOCATION_LATITUDE", "$latitude")!!.toDouble()
            longitude = AppPref.getInstance().sharedPreferences.getString("LOCATION_LONGITUDE", "$longitude")!!.toDouble()
        }
        // Produces 12-hour text such as "06:12 AM".
        val outputFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())

        val times = SunTimes.calculate(calendar, latitude, longitude)

        val sunriseTime = outputFormat.format(times[0].time)
        val sunsetTime = outputFormat.format(times[1].time)

        binding.sunriseTime.text = sunriseTime
        binding.sunsetTime.text = sunsetTime
    }

    override fun onDateSelected(calendar: Calendar) {
        // Called by DateAdapter with the tapped date, so the sun cards show that date's times.
        updateSunTimes(calendar)
    }

    private fun loadAds() {
        ActivityUtils.showBanner(
            this,
            binding.adsBinding.adContainer
        )
        ActivityUtils.loadInterstitial(this)
    }

    override fun onComplete() {
        // Reloads the banner and interstitial ads when notified of completion.
        loadAds()
    }

    override fun onEventClicked(eventName: String, id: Int) {
    }

    /**
     * The event list is read on IO. The adapters are set on Main, and the sun cards first show
     * dates[0], which is two days ahead.
     */
    private fun adapterInitialize() {
        scope.launch {
            val eventList = buildEventList(alarmDao?.getUpcomingAlarmData(System.currentTimeMillis()))

            withContext(Dispatchers.Main) {
                val dates = buildDateList()

                binding.dateRecyclerView.adapter = DateAdapter(
                    this@SunriseSunsetAlarmActivity,
                    dates,
                    this@SunriseSunsetAlarmActivity
                )
                updateSunTimes(dates[0])


                eventAdapter = EventAdapter(
                    this@SunriseSunsetAlarmActivity,
                    eventList,
                    this@SunriseSunsetAlarmActivity
                )

                binding.eventRecyclerView.adapter = eventAdapter
            }
        }
    }

    /**
     * Reached on Main from addEventAlarmToDB. It builds the adapters again, then swaps the loading
     * layout for the content.
     */
    private fun showContent() {
        adapterInitialize()
        binding.loadingLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Cancels DAO work before teardown. locationCallback is always initialized by then because
        // initLocation runs from onCreate.
        scope.cancel()
        super.onDestroy()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Enqueues a one-time, non-unique request each time the activity is created, delayed until the
     * next 02:00 as computed above.
     */
    private fun enqueueEventDataWork() {
        val delayMinutes = minutesUntilNextTwoAm()

        val oneTimeWork = OneTimeWorkRequest.Builder(AddEventDataWorkStart::class.java)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(oneTimeWork)
    }
}
