/*
 * Plays a looping preview track from the app's relax_music assets while showing a full-screen
 * visual picked by the launching intent's position, with a seek bar, elapsed and total times, and
 * a list of alternative tracks. On creation, init loads the visual, picks the track name on a
 * background coroutine, and switches to the main thread to build the track list, prepare the
 * player and start it. A self-reposting ticker on the main-thread handler copies the player's
 * position into the seek bar and time label every 10 ms while playback runs. Choosing a track in
 * the list releases the player and prepares a new one from scratch. Pausing or stopping the
 * activity pauses playback, and destroying it releases the player.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel
import app.binding.ActivityVisualPreviewBinding
import sunrise.ui.adapters.RelaxMusicSelectAdapter
import interfaces.ActivityCallbacks
import interfaces.MusicListener
import utils.IconResources
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.getRingtones
import utils.progressToPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the track list's MusicListener and as its own toolbar callback, and shows a banner both
 * at start-up and in onComplete.
 */
class VisualPreviewActivity: BaseActivity<ActivityVisualPreviewBinding>(ActivityVisualPreviewBinding::inflate), MusicListener, ActivityCallbacks {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * The play/pause toggle reads this flag rather than asking the player, so every start and
     * pause must go through startPlayback and pausePlayback to keep it in step.
     */
    private var isPlaying = false
    private var musicName : String? = null
    private var progressValue = 0
    /**
     * Index into IconResources.getVisuals(), taken from the POSITION_CLICK extra or 0 when absent;
     * it selects both the image and the default track.
     */
    private var position = 0
    /**
     * Bound to the main looper so the ticker can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = PlaybackTicker()

    private inner class PlaybackTicker : Runnable {
        override fun run() {
            // Ends the repost chain once the activity is finishing, so no further updates are
            // queued.
            if (isFinishing) return
            progressValue = mediaPlayer?.currentPosition ?: 0
            binding.sbMusicProgress.progress = progressValue
            // Reposting before the label update keeps a 10 ms cadence; scheduleTicker clears any
            // pending copy first, so only one chain runs.
            handler.postDelayed(this, 10)
            binding.tvCurrentTime.text = formatTime(mediaPlayer?.currentPosition?.toLong() ?: 0L)
        }
    }

    /**
     * Builds the track list with the current track first, e.g. if it is among the six random picks
     * the list stays at six with it moved to the top, otherwise it grows to seven.
     */
    private fun setRingtoneOptions(selectedRingtone: String) {

        val ringtones = pickRandomRingtones(6)

        if (ringtones.contains(RingtoneModel(selectedRingtone))) {
            ringtones.remove(RingtoneModel(selectedRingtone))
        }

        ringtones.add(0, RingtoneModel(selectedRingtone))

        binding.rvMusic.adapter = RelaxMusicSelectAdapter(
            ringtones,
            this
        )

        // Disabling item animations avoids flicker when the adapter rebinds rows.
        binding.rvMusic.itemAnimator = null
    }

        private fun setupSeekBarListener() {
            binding.sbMusicProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // A progress of 0 is ignored, so dragging fully left does not seek.
                        if(progress<1) return
                        seekBar?.let {
                            // The seek bar max is the track duration, so progress is already in
                            // milliseconds and goes straight to seekTo. The ticker restarts when
                            // the touch ends.
                            mediaPlayer?.seekTo(it.progress)

                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Stops the ticker so its position writes do not override the thumb while the
                    // user drags.
                    handler.removeCallbacks(ticker)


                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    handler.removeCallbacks(ticker)
                    mediaPlayer?.let {
                        // progressValue is recomputed from the released thumb, but playback was
                        // already moved by the seekTo calls during the drag.
                        progressValue = progressToPosition(this@VisualPreviewActivity,seekBar?.progress ?: 0, it.duration)
                    }
                    binding.tvCurrentTime.text = formatTime(mediaPlayer?.currentPosition?.toLong() ?: 0L)
                    if (mediaPlayer?.isPlaying == true) {
                        scheduleTicker()
                    }
                }
            })
        }

        private fun setupClickListeners() {
            binding.toolbarLayout.ivBack.setOnClickListener(::onBackClicked)
            binding.ivPlayPause.setOnClickListener(::onPlayClicked)

        }

        private fun onBackClicked(view: View) {
                onBackPressedDispatcher.onBackPressed()


        }

        private fun onPlayClicked(view: View) {
                togglePlayback()

        }

        /**
         * Hours are dropped, e.g. 125000 ms gives 125 s, 2 minutes and 5 seconds, "02:05", and
         * 3725000 ms also gives "02:05".
         */
        private fun formatTime(millis: Long): String {
            val minutes = (millis / 1000) % 3600 / 60
            val seconds = (millis / 1000) % 60
            return String.format("%02d:%02d", minutes, seconds)
        }

        private fun pausePlayback() {
            mediaPlayer?.pause()
            isPlaying = false
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_fill)

        }

        private fun startPlayback() {
            isPlaying = true
            mediaPlayer?.start()
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_fill)

            scheduleTicker()
        }

        private fun togglePlayback() {

            if (isPlaying) {
                pausePlayback()
            } else {
                startPlayback()
            }

        }

    /**
     * Keeps drawing from getRingtones until count distinct entries are collected; the set rejects
     * repeats, so duplicates never reach the result list.
     */
    private fun pickRandomRingtones(count: Int): MutableList<RingtoneModel> {

        val selected = mutableListOf<RingtoneModel>()
        val uniqueRingtones = mutableSetOf<RingtoneModel>()

        while (selected.size < count) {

            val ringtone = getRingtones(this).random()

            if (uniqueRingtones.add(ringtone)) {
                selected.add(ringtone)
            }
        }
        return selected
    }
    private fun loadVisualImage(){
        // The image resource is loaded through Glide, and clipToOutline trims it to the view's
        // outline shape.
        val imageRes = IconResources.getVisuals()[position].image
        Glide.with(this)
            .load(imageRes)
            .into(binding.ivVisual)
        binding.ivVisual.clipToOutline = true
    }
        /**
         * Reuses an existing player if present, so callers switching tracks must release and null
         * it first, since a player that already has a data source cannot take another.
         */
        private fun prepareMusic(musicName: String) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            mediaPlayer?.let {
                // Set the audio attributes for music playback
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()

                it.setAudioAttributes(audioAttributes)

                // Access asset and set data source

                val afd = assets.openFd("relax_music/$musicName")
                // The asset lives inside the APK, so the player needs the descriptor plus its
                // start offset and length; the descriptor is closed once the player has it.
                it.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()

                it.isLooping = true

                // Prepares synchronously on the calling thread, so duration is valid as soon as
                // this returns.
                it.prepare()
            }
        }

    private fun loadTrack(musicName: String) {
        // Shows the file name up to its first dot, e.g. "rain.mp3" becomes "rain".
        binding.tvMusicName.text =musicName.split(".")[0]
        prepareMusic(musicName)
        val duration = mediaPlayer?.duration ?: 0
        binding.tvTotalTime.text = formatTime(duration.toLong())
        // Setting max to the duration in milliseconds keeps seek bar progress and player position
        // in the same unit.
        binding.sbMusicProgress.max = duration
    }

    override fun onMusicChanged(musicName: String) {
        // Pausing first resets the icon and flag so the following startPlayback turns them back on
        // for the new track.
        pausePlayback()
        mediaPlayer?.release()
        mediaPlayer = null
        loadTrack(musicName)
        startPlayback()
    }

    private fun setupBackButton() {
        binding.toolbarLayout.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_black_shadow)
            setImageResource(R.drawable.ic_back_white)
        }
    }

    override fun onComplete() {
        ActivityUtils.showBanner(this, binding.layoutContainer.adContainer)
    }

    private fun scheduleTicker() {
        // Removing before posting keeps at most one pending ticker, so repeated starts do not
        // stack update loops.
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 10)
    }


        private fun init() {
            ActivityUtils.showBanner(this, binding.layoutContainer.adContainer)

            intent.extras?.let {
                position = it.getInt("POSITION_CLICK", 0)
            }

            window.apply {
                AlarmCancelHelper.applyWindowInsets(
                    this@VisualPreviewActivity,
                    this,
                    binding.toolbarLayout.root
                )
            }
            setupBackButton()
            loadVisualImage()
            setupClickListeners()
            setupSeekBarListener()
            // The track name is resolved off the main thread; a blank or missing music entry for
            // the visual falls back to a random ringtone.
            CoroutineScope(Dispatchers.IO).launch {

                musicName = IconResources.getVisuals()[position].music

                if (musicName.isNullOrBlank()) {
                    musicName = getRingtones(this@VisualPreviewActivity).random().ringtone
                }

                // View updates and player preparation must run on the main thread.
                withContext(Dispatchers.Main){
                    musicName?.let {
                        setRingtoneOptions(it)
                        loadTrack(it)
                    }
                    // Runs even when no name was found, in which case the player is still null and
                    // only the flag and icon change.
                    startPlayback()
                }

            }
            // Keeps the display on for as long as the preview is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }


    override fun getToolbarCallback(): ActivityCallbacks {
        return this
    }
    override fun useEdgeToEdge(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    override fun onDestroy() {
        // The ticker must not read the released player.
        handler.removeCallbacks(ticker)
        mediaPlayer?.apply {
            // Stop then release frees the native player; the field is not cleared afterwards.
            stop()
            release()
        }
        binding.sbMusicProgress.progress = 0

        super.onDestroy()
    }

    override fun onPause() {
        // Pausing here and again in onStop covers both transitions; the second call is harmless on
        // an already paused player.
        pausePlayback()
        super.onPause()
    }

    override fun onStop() {
        pausePlayback()
        super.onStop()
    }
}
