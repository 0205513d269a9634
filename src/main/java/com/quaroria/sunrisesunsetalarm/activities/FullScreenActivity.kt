/*
 * Shows a full-screen screen over the lock screen in one of two modes picked by intent extras: a
 * wallpaper preview, or a ringing alarm. init sets up the window, vibrator and buttons, reads the
 * extras and then calls manageView. In preview mode, manageView only shows the named wallpaper and
 * a random message, and hides the alarm controls. In alarm mode, the event is loaded by EVENT_ID
 * on an IO coroutine, then views, ringtone and vibration are set up on the main thread. Ringing
 * ends by Stop, by the one-minute timeout, or when onDestroy runs after Snooze or back, and
 * onDestroy also cancels the scope and the pending timeout.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.app.KeyguardManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.core.net.toUri
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivityFullScreenBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import interfaces.ActivityCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AlarmCancelHelper
import utils.IconResources
import java.text.SimpleDateFormat
import java.util.Locale

class FullScreenActivity : BaseActivity<ActivityFullScreenBinding>(ActivityFullScreenBinding::inflate) {

    private var alarmTaskDao: AlarmTaskDao? = null
    private var alarmModel: AlarmModel? = null
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    /**
     * Used only for the event lookup; onDestroy cancels it so a late result cannot reach the views
     * of a finished activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * One minute, used both as the auto-stop delay in playRingtone and as the one-shot vibration
     * length.
     */
    private val timeoutMillis: Long = 60000

    private var isFromWallpaperScreen = false
    private var wallpaperName: String? = null

    override fun getToolbarCallback(): ActivityCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun manageView() {
        val simpleDateFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        // Sets 70% of the alarm stream's maximum before either branch runs, rounded. For example,
        // a maximum of 7 gives 4.9, which is set as 5. Flag 0 shows no volume UI.
        val volume = Math.round((maxVolume * 0.7).toFloat())
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0)

        // Preview mode draws messages from both the sunrise and sunset pools and plays no sound,
        // so the Stop, Snooze, ripple and bottom views are hidden.
        if (isFromWallpaperScreen) {
            val messages = ArrayList<String>().apply {
                addAll(IconResources.getSunsetMessages())
                addAll(IconResources.getSunriseMessages())
            }
            binding.wallpaper.setImageResource(
                resources.getIdentifier(wallpaperName, "drawable", packageName)
            )
            binding.message.text = messages.random()
            binding.snooze.visibility = View.GONE
            binding.stop.visibility = View.GONE
            binding.ripplePulse.visibility = View.GONE
            binding.bottomImage.visibility = View.GONE

        } else {
            binding.toolbar.root.visibility = View.GONE
            loadAlarmTaskDao()
            // Without extras eventId is null and alarmModel stays null; with extras but no
            // EVENT_ID key, getInt gives 0.
            val eventId = intent.extras?.getInt("EVENT_ID")

            coroutineScope.launch {
                // Runs on the IO dispatcher. If the DAO could not be obtained or no id was passed,
                // alarmModel stays null, so snooze stays hidden and a sunset message is chosen.
                alarmModel = eventId?.let { alarmTaskDao?.getEventById(it) }
                
                val vibrate = alarmModel?.vibrate
                val isSunrise = alarmModel?.isSunrise

                // View changes and MediaPlayer setup must run on the main thread, so the loaded
                // values are used inside this block.
                withContext(Dispatchers.Main) {
                    binding.snooze.visibility = if (alarmModel?.isSnooze == true) View.VISIBLE else View.GONE
                    val messages =
                        if (isSunrise == true) IconResources.getSunriseMessages() else IconResources.getSunsetMessages()
                    val randomMessage = messages.random()

                    // getIdentifier returns 0 when no drawable has that name, or no event was found.
                    binding.wallpaper.setImageResource(
                        resources.getIdentifier(
                            alarmModel?.wallpaper ?: "",
                            "drawable",
                            packageName
                        )
                    )
                    binding.message.text = randomMessage

                    // A null alarmSound (no event) is handled inside playRingtone by picking a
                    // fallback ringtone.
                    playRingtone(this@FullScreenActivity, alarmModel?.alarmSound)
                    if (vibrate == true) startVibration()
                }
            }
        }
    }

    override fun onPause() {

        super.onPause()
    }

    private fun setupWindowFlags() {
        // From API 27 the activity methods replace the deprecated window flags for showing over
        // and dismissing the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Keeps the screen on for as long as the alarm screen is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setupBackButton() {
        with(binding.toolbar.ivBack) {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        binding.toolbar.tvToolbarTitle.text = getString(R.string.preview)
        binding.toolbar.tvToolbarTitle.setTextColor(getColor(R.color.white))
    }

    override fun onResume() {
        // Reset before super.onResume, and only in alarm mode.
        if (!isFromWallpaperScreen) BaseActivity.setLaunchingExternal(false)
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

    }

    private fun playRingtone(context: Context?, ringtone: String?) {
        var ringToneData = ringtone
        // Strings starting with "content" are content URIs; anything else is taken as a file name
        // under assets/ringtone. No sound at all (no such event), or a content URI that can no
        // longer be opened (file deleted, access lost), is replaced by a bundled ringtone.
        if (ringToneData == null || ringToneData.startsWith("content")) {
            // For a null sound, the !! throws inside runCatching, which counts as a failure and
            // also leads to the fallback. The fallback is then read from assets by the else branch
            // below.
            if (runCatching { contentResolver.openInputStream(ringToneData!!.toUri())!!.close() }.isFailure) {
                ringToneData = AlarmCancelHelper.getRingtoneList(this@FullScreenActivity).random().ringtone
            }
        }

        // stopRingtone sets the field to null, so a fresh player is made after a stop.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )

            // Parses the original ringtone argument. This branch is reached only when that content
            // URI opened, so it equals ringToneData.
            if (ringToneData.toString().startsWith("content")) {
                // A picked file's read access was made persistable by SoundActivity.
                context?.let { setDataSource(it, Uri.parse(ringtone)) }
            } else {
                val assetFileDescriptor = assets.openFd("ringtone/$ringToneData")
                setDataSource(
                    assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                assetFileDescriptor.close()
            }
            // Loops until stopRingtone runs, whether from Stop, the timeout or onDestroy.
            isLooping = true
            // Synchronous prepare on the main thread. An unreadable source throws here.
            prepare()
            setVolume(1f, 1f)
            start()
        }

        // Stop the alarm and close the screen once the timeout has passed
        timeoutHandler.postDelayed({
            // This callback is removed in onDestroy, so it cannot fire after the activity has
            // gone.
            stopRingtone()
            finish()
        }, timeoutMillis)
    }

    /**
     * Safe to call more than once: after the first call mediaPlayer is null and the apply block is
     * skipped. onDestroy relies on this after Stop.
     */
    private fun stopRingtone() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        vibrator?.cancel()
    }

    private fun startVibration() {
        vibrator?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The repeating waveform is 100 ms off (amplitude 0), then 1000 ms at default
                // strength. A repeat index of 0 loops it until cancel.
                val pattern = longArrayOf(100, 1000)
                val amplitudes = intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE)
                // The one-shot of timeoutMillis is issued first, and the waveform is then issued
                // straight after it on the same vibrator.
                vibrate(VibrationEffect.createOneShot(timeoutMillis, VibrationEffect.DEFAULT_AMPLITUDE))
                vibrate(VibrationEffect.createWaveform(pattern, amplitudes, 0))
            } else {
                // Below Android Q the phone vibrates continuously for the full minute.
                @Suppress("DEPRECATION")
                vibrate(timeoutMillis)
            }
        }
    }

    private fun init() {
        binding.ripplePulse.startRippleAnimation()
        AlarmCancelHelper.applyWindowInsets(this@FullScreenActivity, window, binding.toolbar.root)
        setupWindowFlags()

        // Must be set before manageView, because startVibration does nothing while vibrator is
        // null.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        setupBackButton()
        setupClickListeners()

        // Both extras are read before manageView, which branches on them.
        isFromWallpaperScreen = intent.extras?.getBoolean("IS_COME_FROM_SET_WALLPAPER_SCREEN") == true
        wallpaperName = intent.extras?.getString("WALLPAPER_NAME")
        manageView()
    }

    private fun setupClickListeners() {
        binding.stop.setOnClickListener {
            stopRingtone()
            finish()
        }

        binding.snooze.setOnClickListener {
            // Five minutes from now: 5 × 60 × 1000 = 300,000 ms. If no event was loaded, id 0 is
            // scheduled. The sound is not stopped here, because finish leads to onDestroy, which
            // stops it.
            val snoozeTimeInMillis = System.currentTimeMillis() + 5 * 60 * 1000
            AlarmCancelHelper.scheduleAlarm(this, alarmModel?.id ?: 0, snoozeTimeInMillis)
            finish()
        }

        binding.toolbar.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadAlarmTaskDao() {
        // getMyDB may return null, which leaves the DAO null and skips the event lookup.
        alarmTaskDao = AlarmTaskDB.getMyDB(this)?.alarmTaskDao()
    }

    override fun onDestroy() {
        // The scope is cancelled and the timeout removed first, so neither can touch the views or
        // the player while teardown runs.
        coroutineScope.cancel()
        timeoutHandler.removeCallbacksAndMessages(null)
        vibrator?.cancel()
        stopRingtone()
        super.onDestroy()
    }

    /**
     * The toolbar is shown only when a wallpaper name was passed, which is the preview case.
     */
    override fun shouldShowToolbar(): Boolean = wallpaperName != null
}
