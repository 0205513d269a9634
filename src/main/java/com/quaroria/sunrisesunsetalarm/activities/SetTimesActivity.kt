/*
 * Lets the user edit the alarm time, sound, wallpaper, snooze and vibrate settings of one stored
 * sunrise or sunset event. The event id comes from the intent; loadEvent reads the row on an IO
 * coroutine and then, on the main thread, works out the stored offset between event and alarm time
 * to pick exact mode or a before/after mode with a minute count. From then on, updateExactMode,
 * setBeforeMode and updateOffsetText keep alarmTime in step with the controls. Sound and wallpaper
 * come back through two result launchers. Saving re-reads the row, writes a merged AlarmModel,
 * reschedules the system alarm when the time moved, and closes with RESULT_OK; userChanged tracks
 * unsaved edits so back can offer a discard dialog.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import interfaces.ActivityCallbacks
import com.quaroria.sunrisesunsetalarm.R
import app.binding.SetTimesBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetTimesActivity : BaseActivity<SetTimesBinding>(SetTimesBinding::inflate), ActivityCallbacks {
    /**
     * Minute offset last read from npMinutes; updateOffsetText rereads the picker each time, so
     * this only mirrors its value.
     */
    private var pickerMinutes: Int = 0
    private var alarmDao: AlarmTaskDao? = null
    private var sunrise: Boolean = false
    private var alarmEvent: AlarmModel? = null
    /**
     * Alarm time in epoch milliseconds that a save will store, kept current by updateExactMode and
     * updateOffsetText; 0 means not yet computed.
     */
    private var alarmTime: Long = 0L
    /**
     * Taken from the EVENT_ID extra: 0 when the key is missing, null when the intent has no
     * extras; callers fall back to 0 in that case.
     */
    private var eventId: Int? = 0
    private var wallpaperName: String? = null
    private var soundUri: String? = null
    private var soundType: Int = 3
    /**
     * Dirty flag for unsaved edits, read by handleBackPress; it is set only by user actions, never
     * by the loading code.
     */
    private var userChanged = false
    /**
     * Runs the database read and write off the main thread; cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var isBefore = true
    private var exactMode = true
    private val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    /**
     * Set once a sound is picked on this screen, so reopening the sound picker passes that choice
     * back in.
     */
    private var recentSoundUpdated = false
    override fun getToolbarCallback() = this

    /**
     * Returns true when nothing was edited. Otherwise it shows the discard dialog, whose click
     * calls finish, and returns false.
     */
    override fun handleBackPress(): Boolean {
        if (!userChanged) return true
        DialogHelper.showDiscardDialog(this, View.OnClickListener { finish() })
        return false
    }

    override fun onComplete() {
        ActivityUtils.showBanner(this, binding.rlAds.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun rescheduleAlarm() {
        val originalAlarmTime = alarmEvent?.alarmTime
        // Cancels the pending alarm for this id, then sets it at alarmTime, when that differs from
        // the stored alarm time. The id is 0 when no event is loaded.
        if (originalAlarmTime != alarmTime) {
            val eventIdInt = alarmEvent?.id ?: 0
            AlarmCancelHelper.cancelAlarm(this, eventIdInt)
            AlarmCancelHelper.scheduleAlarm(this, eventIdInt, alarmTime)
        }
    }

    private fun setPickerListeners() {
        // The scroller check decides whether a change counts as a user edit, but the offset text
        // and alarmTime are recomputed on every change.
        binding.npMinutes.setOnValueChangedListener { picker, _, value ->
            if (picker.isScrollerEnabled) {
                userChanged = true
                pickerMinutes = value
            }
            updateOffsetText()
        }
        // isPressed is true only during a touch, so the isChecked assignments in bindAlarmModel do
        // not mark the screen dirty.
        binding.swSnooze.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed) {
                userChanged = true
            }
        }

        binding.swVibrate.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed) {
                userChanged = true
            }
        }
    }

    /**
     * Picks the mode from the stored times. If the event is at 06:30 and the alarm at 06:15,
     * eventTime > alarmTime, so before mode is chosen. With a null model the mode is left as it
     * is. loadEvent runs this before it seeds the picker, then seeds the picker and recomputes the
     * offset again.
     */
    private fun bindEventModel(eventModel: AlarmModel?) {
        eventModel?.let {
            if (it.eventTime > it.alarmTime) {
                updateExactMode(false)
                setBeforeMode(true)
            } else if (it.eventTime < it.alarmTime) {
                updateExactMode(false)
                setBeforeMode(false)
            } else {
                updateExactMode(true)
            }
        }
        pickerMinutes = binding.npMinutes.value
        updateOffsetText()
    }

    private fun setClickListeners() {
        binding.tbMain.ivBack.setOnClickListener(::onBackClicked)
        binding.tvAtTime.setOnClickListener(::onEventModeClicked)
        binding.tvBeforeAfterTime.setOnClickListener(::onOffsetModeClicked)
        binding.tvBefore.setOnClickListener(::onBeforeClicked)
        binding.tvAfter.setOnClickListener(::onAfterClicked)
        binding.cvSound.setOnClickListener(::onSoundClicked)
        binding.cvFullWallpaper.setOnClickListener(::onWallpaperClicked)
        binding.tvSetAlarmTime.setOnClickListener(::onUpdateClicked)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onEventModeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        userChanged = true
        updateExactMode(true)
    }

    private fun onOffsetModeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        userChanged = true
        updateExactMode(false)
    }

    private fun onBeforeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        userChanged = true
        setBeforeMode(true)
    }

    private fun onAfterClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        userChanged = true
        setBeforeMode(false)
    }

    private fun onSoundClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        openSoundPicker()
    }

    private fun onWallpaperClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        openWallpaperPicker()
    }

    private fun onUpdateClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        updateAlarmEvent()
    }

    /**
     * If getMyDB returns null, alarmDao stays null; loadEvent then binds a null event, and
     * updateAlarmEvent writes nothing but still runs its main-thread block.
     */
    private fun initDatabase() {
        AlarmTaskDB.getMyDB(this)?.let {
            alarmDao = it.alarmTaskDao()
        }
    }

    /**
     * In exact mode the picker and before/after row are hidden and alarmTime is set to the event
     * time, or 0 when no event is loaded. In offset mode, updateOffsetText first recomputes
     * alarmTime from the picker and the isBefore flag.
     */
    private fun updateExactMode(enabled: Boolean) {
        exactMode = enabled
        if (enabled) {
            // Update Ui
            binding.npMinutes.visibility = View.GONE
            binding.tvMinutes.visibility = View.GONE
            binding.llBeforeAfter.visibility = View.GONE
            binding.tvAtTime.apply {
                setBackgroundResource(R.drawable.drawable_date_bg)
                setTextColor(getColor(R.color.white))
            }
            binding.tvBeforeAfterTime.apply {
                setBackgroundResource(0)
                setTextColor(getColor(R.color.blue))
            }
            binding.tvAlarmNoticeSunrise.apply {
                text = String.format("%s", getString(if (sunrise) R.string.alarm_rings_exactly_at_sunrise else R.string.alarm_rings_exactly_at_sunset))
                setTextColor(getColor(R.color.greenColor))
            }

            // Update Your Alarm time exactly at Event time
            val eventTime = alarmEvent?.eventTime
            alarmTime = eventTime ?: 0L
            // The text becomes null, which leaves the view empty, when no event is loaded.
            binding.tvYourAlarm.text = eventTime?.let { time ->
                timeFormat.format(Date(time))
            }


        } else {
            // Runs before the controls are shown, so alarmTime already reflects the current minute
            // count and direction when offset mode becomes visible.
            updateOffsetText()
            // Update Ui
            binding.npMinutes.visibility = View.VISIBLE
            binding.tvMinutes.visibility = View.VISIBLE
            binding.llBeforeAfter.visibility = View.VISIBLE
            binding.tvAtTime.apply {
                setBackgroundResource(0)
                setTextColor(getColor(R.color.blue))
            }
            binding.tvBeforeAfterTime.apply {
                setBackgroundResource(R.drawable.drawable_date_bg)
                setTextColor(getColor(R.color.white))
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. Only a result code of 1313 is accepted.
     */
    private val soundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1313) {
            val extras = result.data?.extras
            soundUri = extras?.getString("SOUND_URI")
            // Bundle.getInt returns 0 for a missing key, so the fallback of 3 applies only when
            // the result carries no extras at all.
            soundType = extras?.getInt("SOUND_TYPE") ?: 3
            binding.tvSoundName.text = AlarmCancelHelper.getFileName(
                this@SetTimesActivity, Uri.parse(soundUri)
            )
            userChanged = true
            recentSoundUpdated = true
        }
    }

    private val wallpaperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1212) {
                val extras = result.data?.extras
                // Keeps the current name when the picker returns none. The screen is marked dirty
                // only if the name actually changes, so picking the same wallpaper again is not an
                // edit.
                val picked = extras?.getString("WALLPAPER_NAME") ?: wallpaperName
                if (picked != wallpaperName) userChanged = true
                wallpaperName = picked
            }
        }

    /**
     * Order matters: eventId must be read before loadEvent. loadEvent's main-thread block is
     * posted to the main looper and cannot run until onCreate returns, so the picker setup and
     * listeners below are in place before it binds anything.
     */
    private fun init() {
        ActivityUtils.showBanner(this, binding.rlAds.adContainer)
        eventId = intent.extras?.getInt("EVENT_ID", 0)
        setUpToolbar()
        initDatabase()
        loadEvent(eventId ?: 0)
        setupPicker()
        setClickListeners()
        setPickerListeners()
    }

    /**
     * Swaps the selected and unselected backgrounds between the two buttons, then recomputes
     * alarmTime for the new direction.
     */
    private fun setBeforeMode(before: Boolean) {
        if (before) {
            isBefore = true
            binding.tvAfter.setBackgroundResource(R.drawable.drawable_before_after_unselected_bg)
            binding.tvBefore.setBackgroundResource(R.drawable.drawable_before_after_selected_bg)
        } else {
            isBefore = false
            binding.tvBefore.setBackgroundResource(R.drawable.drawable_before_after_unselected_bg)
            binding.tvAfter.setBackgroundResource(R.drawable.drawable_before_after_selected_bg)
        }
        updateOffsetText()
    }

    private fun openWallpaperPicker() {
        val wallpaperIntent = Intent(this, SetWallpaperActivity::class.java)
        wallpaperIntent.putExtra("WALLPAPER_NAME", wallpaperName)
        wallpaperLauncher.launch(wallpaperIntent)
    }

    private fun openSoundPicker() {
        // The sound URI and type are sent only after a pick on this screen; otherwise only the
        // event id and a false flag go out.
        val soundIntent = Intent(this, SoundActivity::class.java)
        soundIntent.putExtra("EVENT_ID", eventId)
        soundIntent.putExtra("IS_RECENTLY_UPDATE_SOUND", recentSoundUpdated)
        if (recentSoundUpdated) {
            soundIntent.putExtra("SOUND_URI", soundUri)
            soundIntent.putExtra("SOUND_TYPE", soundType)
        }
        soundLauncher.launch(soundIntent)
    }

    /**
     * Derives alarmTime from the event time and the picker. For example, 15 minutes gives 15 ×
     * 60000 = 900000 ms, so a 06:30 event becomes 06:15 before or 06:45 after. With no loaded
     * event, alarmTime becomes 0.
     */
    private fun updateOffsetText() {
        pickerMinutes = binding.npMinutes.value
        // The multiplication is done in Int before widening to Long.
        val offsetMillis = (pickerMinutes * 60000).toLong()
        if (isBefore) {
            alarmTime = alarmEvent?.eventTime?.minus(offsetMillis) ?: 0L
            binding.tvYourAlarm.text = timeFormat.format(Date(alarmTime))
            binding.tvAlarmNoticeSunrise.apply {
                setTextColor(getColor(R.color.darkBlue))
                text = if (sunrise) String.format(
                    "%s %s %s",
                    "Alarm rings",
                    pickerMinutes,
                    "minutes before sunrise"
                )
                else String.format(
                    "%s %s %s",
                    "Alarm rings",
                    pickerMinutes,
                    "minutes before sunset"
                )
            }
        } else {
            alarmTime = alarmEvent?.eventTime?.plus(offsetMillis) ?: 0L
            binding.tvYourAlarm.text = timeFormat.format(Date(alarmTime))
            binding.tvAlarmNoticeSunrise.apply {
                setTextColor(getColor(R.color.Orange))
                text = if (sunrise) String.format(
                    "%s %s %s",
                    "Alarm rings",
                    pickerMinutes,
                    "minutes after sunrise"
                )
                else String.format(
                    "%s %s %s",
                    "Alarm rings",
                    pickerMinutes,
                    "minutes after sunset"
                )

            }
        }
    }

    /**
     * Shows the file name up to its first dot: "morning.mp3" gives "morning", "my.song.mp3" gives
     * "my". A null name shows an empty string.
     */
    private fun bindAlarmModel(eventModel: AlarmModel) {
        val ringtone = AlarmCancelHelper.getFileName(this, Uri.parse(eventModel.alarmSound))
        binding.tvSoundName.text = ringtone?.split(".")?.get(0) ?: ""
        binding.swSnooze.isChecked = eventModel.isSnooze
        binding.swVibrate.isChecked = eventModel.vibrate
    }

    /**
     * Fields are assigned on the IO thread, and the views are updated only inside the Main block.
     * A missing row leaves sunrise false and both times 0, so the sunset branch shows the
     * exact-at-sunset text.
     */
    private fun loadEvent(eventId: Int) {
        scope.launch {
            val eventModel = alarmDao?.getEventById(eventId)
            wallpaperName = eventModel?.wallpaper
            alarmEvent = eventModel
            sunrise = eventModel != null && eventModel.isSunrise
            val eventTime = eventModel?.eventTime ?: 0L
            val alarmTime = eventModel?.alarmTime ?: 0L

            withContext(Dispatchers.Main) {
                eventModel?.let(::bindAlarmModel)
                bindEventModel(eventModel)
                // Positive when the alarm is before the event. toMinutes truncates toward zero, so
                // 15 min 59 s gives 15.
                val diff = eventTime - alarmTime
                var minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                // Uses the same pattern as the timeFormat field.
                val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                val formattedEventTime: String = timeFormat.format(Date(eventTime))
                val formattedAlarmTime: String = timeFormat.format(Date(alarmTime))
                binding.tvSunriseTime.text = formattedEventTime
                // Shows the stored alarm time, replacing the text bindEventModel just wrote.
                binding.tvYourAlarm.text = formattedAlarmTime
                if (sunrise) {
                    binding.tvYourAlarm.setTextColor(getColor(R.color.blue))

                    binding.ivSunrise.setImageResource(R.drawable.img_sunrise)
                    binding.tvAlarmNoticeSunrise.apply {
                        if (eventTime == alarmTime) {
                            text = String.format("%s", getString(R.string.alarm_rings_exactly_at_sunrise))
                            setTextColor(getColor(R.color.greenColor))
                        } else {
                            text = if (eventTime > alarmTime) {
                                setTextColor(getColor(R.color.darkBlue))
                                String.format(
                                    "%s %s %s",
                                    "Alarm rings",
                                    minutes,
                                    "minutes before sunrise"
                                )
                            } else {
                                // The alarm is after the event here, so diff is negative and the
                                // minutes are recomputed from the reversed difference. For
                                // example, event 18:00 and alarm 18:20 give 20 minutes after.
                                val diffAfter = alarmTime - eventTime
                                minutes = TimeUnit.MILLISECONDS.toMinutes(diffAfter)
                                setTextColor(getColor(R.color.Orange))
                                String.format(
                                    "%s %s %s",
                                    "Alarm rings",
                                    minutes,
                                    "minutes after sunrise"
                                )
                            }
                            // Seeds the picker with the stored offset so later edits start from
                            // it. Exact-time alarms leave the picker untouched. setValue does not
                            // call the listener, so alarmTime is recomputed here.
                            binding.npMinutes.value = minutes.toInt()
                            updateOffsetText()
                        }
                    }
                    binding.rlSunrise.setBackgroundResource(R.drawable.drawable_sunrise_bg)
                    binding.tvSunriseLabel.text = getString(R.string.sunrise_time)
                } else {
                    binding.tvYourAlarm.setTextColor(getColor(R.color.darkOrangeColor))
                    binding.ivSunrise.setImageResource(R.drawable.img_sunset)
                    // Mirrors the sunrise branch with sunset text, colours and background,
                    // including seeding the picker for offset alarms.
                    binding.tvAlarmNoticeSunrise.apply {
                        text = String.format("%s", getString(R.string.alarm_rings_exactly_at_sunset))
                        if (eventTime == alarmTime) {
                            text = String.format("%s", getString(R.string.alarm_rings_exactly_at_sunset))
                            setTextColor(getColor(R.color.greenColor))
                        } else {
                            text = if (eventTime > alarmTime) {
                                setTextColor(getColor(R.color.darkBlue))
                                String.format(
                                    "%s %s %s",
                                    "Alarm rings",
                                    minutes,
                                    "minutes before sunset"
                                )
                            } else {
                                val diffAfter = alarmTime - eventTime
                                minutes = TimeUnit.MILLISECONDS.toMinutes(diffAfter)
                                setTextColor(getColor(R.color.Orange))
                                String.format(
                                    "%s %s %s",
                                    "Alarm rings",
                                    minutes,
                                    "minutes after sunset"
                                )
                            }
                            binding.npMinutes.value = minutes.toInt()
                            updateOffsetText()
                        }
                    }
                    binding.rlSunrise.setBackgroundResource(R.drawable.drawable_sunset_bg)
                    binding.tvSunriseLabel.text = getString(R.string.sunset_time)
                }
            }
        }
    }

    private fun setupPicker() {
        binding.npMinutes.apply {
            // Pads to two digits, so 5 shows as "05". The same font is used for selected and
            // unselected values.
            setFormatter("%02d")
            with(ResourcesCompat.getFont(this@SetTimesActivity, R.font.semibold)) {
                setTypeface(this)
                setSelectedTypeface(this)
            }

        }
    }

    /**
     * Re-reads the row instead of reusing alarmEvent, so eventName, eventTime and isSunrise come
     * from the stored data. The switches are read when the coroutine starts. If no row is found,
     * nothing is written.
     */
    private fun updateAlarmEvent() {
        scope.launch {
            var alarmModel: AlarmModel? = null
            val oldModel = alarmDao?.getEventById(eventId ?: 0)
            val vibrate = binding.swVibrate.isChecked
            val snooze = binding.swSnooze.isChecked
            oldModel?.let {
                // A zero alarmTime falls back to the stored time. In exact mode the stored event
                // time always wins, whatever updateOffsetText last computed.
                if (alarmTime == 0L) alarmTime = it.alarmTime
                if (exactMode) alarmTime = it.eventTime

                // notify is always written as true. Sound and wallpaper keep their stored values
                // unless they were picked on this screen.
                alarmModel = AlarmModel(
                    id = it.id,
                    eventName = it.eventName,
                    eventTime = it.eventTime,
                    alarmTime = alarmTime,
                    alarmSound = soundUri ?: it.alarmSound,
                    isSnooze = snooze,
                    // The stored type stays unless a sound was picked on this screen.
                    alarmSoundType = if (soundUri != null) soundType else it.alarmSoundType,
                    notify = true,
                    isSunrise = it.isSunrise,
                    vibrate = vibrate,
                    wallpaper = wallpaperName ?: it.wallpaper
                )
            }
            alarmModel?.let { alarmDao?.eventUpdate(it) }
            withContext(Dispatchers.Main) {
                // Clear the dirty flag before navigating back so handleBackPress returns true and the
                // discard dialog does not stop the close.
                userChanged = false
                // The comparison is against the alarm time loaded at startup, so the system alarm
                // is replaced only when the saved time differs from it.
                rescheduleAlarm()
                // The returned intent names SunriseSunsetAlarmActivity as its target and carries
                // no extras.
                setResult(RESULT_OK, Intent(this@SetTimesActivity, SunriseSunsetAlarmActivity::class.java))
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setUpToolbar() {
        binding.tbMain.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        binding.tbMain.tvToolbarTitle.text = getString(R.string.set_times)
    }

    /**
     * Cancels any pending load or save, so their main-thread blocks do not run after the views are
     * gone.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
