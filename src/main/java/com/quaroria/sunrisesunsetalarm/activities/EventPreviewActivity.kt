/*
 * Shows the stored details of one sunrise or sunset alarm in read-only form. On creation the
 * activity reads an event id from the launching intent, sets up the toolbar and gets the DAO. It
 * then reads the row on an IO coroutine and switches to the main thread to fill the views: both
 * times, a before, after or exact message, the sound name, the wallpaper, and the vibrate and
 * snooze states. The DAO must exist before the load starts, and the coroutine scope is cancelled
 * in onDestroy.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivityEventPreviewBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import interfaces.ActivityCallbacks
import utils.ActivityUtils
import utils.AlarmCancelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class EventPreviewActivity : BaseActivity<ActivityEventPreviewBinding>(ActivityEventPreviewBinding::inflate), ActivityCallbacks {
    /**
     * Id of the row to show, read from the "EVENT_ID" intent extra. It is null when the intent has
     * no extras, and loadEvent then receives 0.
     */
    private var eventId: Int? = 0
    /**
     * Stays null if the database cannot be obtained; every lookup goes through ?. so the screen
     * then falls back to default values.
     */
    private var alarmTaskDao: AlarmTaskDao? = null
    private var wallpaper: String? = null
    private var isSunrise = false
    /**
     * Scope owned by this activity for the database read; it is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getToolbarCallback() = this

    /**
     * Ads are loaded again whenever the base class reports completion.
     */
    override fun onComplete() {
        loadAds()
    }

    /**
     * Order matters: initDatabase must run before loadEvent, because the DAO is read inside the
     * launched coroutine.
     */
    private fun init() {
        loadAds()
        eventId = intent.extras?.getInt("EVENT_ID", 0)
        setUpToolbar()
        initDatabase()
        loadEvent(eventId ?: 0)
        bindBackButton()
    }

    private fun bindBackButton() {
        binding.toolbar.ivBack.setOnClickListener { onBackButtonClick(it) }
    }

    /**
     * Forwards the toolbar arrow to the back-press dispatcher, so it behaves the same as a system
     * back.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }


    private fun setUpToolbar() {
        binding.toolbar.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        binding.toolbar.tvToolbarTitle.text = getString(R.string.event_detail)
    }


    /**
     * Stores the DAO only when getMyDB returns a database.
     */
    private fun initDatabase() {
        AlarmTaskDB.getMyDB(this)?.apply {
            alarmTaskDao = this.alarmTaskDao()
        }
    }

    private fun loadAds() {
        ActivityUtils.showBanner(this, binding.includeContainer.adContainer)
        ActivityUtils.loadInterstitial(this)
    }


    /**
     * Keeps a reference to the activity for use inside coroutine blocks, where this refers to the
     * CoroutineScope.
     */
    private val context = this@EventPreviewActivity

    private fun loadEvent(eventId: Int) {
        // Reads the event in the background, then fills the views on the main thread
        scope.launch {
            val alarmTask = alarmTaskDao?.getEventById(eventId)
            wallpaper = alarmTask?.wallpaper
            isSunrise = alarmTask?.isSunrise ?: false
            val eventTime = alarmTask?.eventTime ?: 0L
            val alarmTime = alarmTask?.alarmTime ?: 0L

            withContext(Dispatchers.Main) {
                val uri = alarmTask?.alarmSound?.toUri()
                // Takes the text before the first dot of the file name, so "Morning Bell.mp3"
                // shows "Morning Bell". A name with no sound or no name shows an empty string.
                val fileName: String = uri?.let {
                    val title = AlarmCancelHelper.getFileName(context, it)
                    title?.split(".")?.get(0) ?: ""
                } ?: ""

                binding.tvAlarmSound.text = fileName

                // If no row is found, both times fall back to 0. The equal branch below then runs,
                // and the epoch is shown in the local time zone.
                val diff = (eventTime - alarmTime)
                // toMinutes truncates. For example, eventTime 06:30 and alarmTime 06:15 give
                // 900000 ms, which is 15 minutes; a 90-second gap gives 1.
                val minutesBefore = TimeUnit.MILLISECONDS.toMinutes(diff)

                // Uses a 12-hour clock with an AM/PM marker, for example 06:15 AM.
                val formatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())

                val formattedEventTime = formatter.format(Date(eventTime))
                val formattedAlarmTime = formatter.format(Date(alarmTime))

                binding.tvEventTime.text = formattedEventTime
                binding.tvAlarmTime.text = formattedAlarmTime

                // The sunrise and sunset branches choose the same three cases. Alarm equal to
                // event time gives green text, alarm earlier gives dark blue, and alarm later
                // gives orange. Only the wording, images and background differ.
                if (isSunrise) {
                    binding.tvAlarmTime.setTextColor(getColor(R.color.blue))
                    binding.ivSunImage.setImageResource(R.drawable.img_sunrise)
                    when {
                        eventTime == alarmTime -> {
                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s",
                                getString(R.string.alarm_rings_exactly_at_sunrise)
                            )
                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.greenColor)
                            )
                        }

                        eventTime > alarmTime -> {
                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.darkBlue)
                            )

                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s %s %s",
                                "Alarm rings",
                                minutesBefore,
                                "minutes before sunrise"
                            )
                        }

                        else -> {
                            // Alarm after the event. For example, alarm 06:40 and sunrise 06:30
                            // give 600000 ms, which reads "Alarm rings 10 minutes after sunrise".
                            val diffAfter = (alarmTime - eventTime)
                            val minutesAfter =
                                TimeUnit.MILLISECONDS.toMinutes(diffAfter)

                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.Orange)
                            )

                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s %s %s",
                                "Alarm rings",
                                minutesAfter,
                                "minutes after sunrise"
                            )

                        }

                    }

                    binding.eventBackground.setBackgroundResource(R.drawable.drawable_sunrise_bg)
                    binding.tvEventTimeLabel.text = getString(R.string.sunrise_time)
                } else {
                    binding.tvAlarmTime.setTextColor(getColor(R.color.darkOrangeColor))
                    binding.ivSunImage.setImageResource(R.drawable.img_sunset)

                    binding.tvAlarmRingsInfo.text = String.format(
                        "%s",
                        getString(R.string.alarm_rings_exactly_at_sunset)
                    )

                    when {
                        eventTime == alarmTime -> {
                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s",
                                getString(R.string.alarm_rings_exactly_at_sunset)
                            )
                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.greenColor)
                            )
                        }

                        eventTime > alarmTime -> {
                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.darkBlue)
                            )

                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s %s %s",
                                "Alarm rings",
                                minutesBefore,
                                "minutes before sunset"
                            )
                        }

                        else -> {
                            val diffAfter = (alarmTime - eventTime)
                            val minutesAfter =
                                TimeUnit.MILLISECONDS.toMinutes(diffAfter)

                            binding.tvAlarmRingsInfo.setTextColor(
                                getColor(R.color.Orange)
                            )

                            binding.tvAlarmRingsInfo.text = String.format(
                                "%s %s %s",
                                "Alarm rings",
                                minutesAfter,
                                "minutes after sunset"
                            )
                        }
                    }

                    binding.eventBackground.setBackgroundResource(R.drawable.drawable_sunset_bg)
                    binding.tvEventTimeLabel.text = getString(R.string.sunset_time)
                }

                // Copies the text and colour chosen above into a second view, so it has to come
                // after both branches.
                binding.tvAlarmInfo.text = binding.tvAlarmRingsInfo.text
                binding.tvAlarmInfo.setTextColor(binding.tvAlarmRingsInfo.currentTextColor)
                val wallpaperImage =
                    alarmTask?.wallpaper?.let {
                        // Looks up a drawable whose resource name equals the stored wallpaper
                        // string. The result is 0 when no drawable has that name, and also when
                        // there is no wallpaper.
                        resources.getIdentifier(
                            it,
                            "drawable", packageName
                        )
                    } ?: 0
                binding.ivWallpaper.setImageResource(wallpaperImage)
                binding.tvVibrate.text =
                    if (alarmTask?.vibrate == true) getString(R.string.on) else getString(R.string.off)

                // A snooze that is on always shows the fixed five-minute label; no duration is
                // read from the row.
                binding.tvSnooze.text =
                    if (alarmTask?.isSnooze == true) getString(R.string._5_minutes) else getString(
                        R.string.off
                    )

            }
        }


    }

    /**
     * Shows an interstitial through ActivityUtils and returns true to the base class.
     */
    override fun handleBackPress(): Boolean {
        ActivityUtils.showInterstitial(this)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending load before it reaches the main-thread block. This way
        // the views are not touched after the activity is destroyed.
        scope.cancel()
        super.onDestroy()
    }
}
