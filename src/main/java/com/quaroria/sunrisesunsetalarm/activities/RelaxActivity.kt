/*
 * Runs a relaxation screen with a list of visual backgrounds, a list of looping sounds, and banner
 * and interstitial ads. onCreate loads the ringtones on an IO coroutine and binds both adapters on
 * the main thread, with this activity as the listener for both. Selecting a sound releases any
 * current MediaPlayer and builds a new one from an asset, so only one track plays at a time.
 * Pause, stop and destroy each clear the adapter's play state and release the player, and opening
 * a sub-screen turns off the interstitial on back.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import sunrise.ui.adapters.RelaxImageAdapter
import sunrise.ui.adapters.RingtonePlayAdapter
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivityRelaxBinding
import interfaces.ActivityCallbacks
import interfaces.RelaxListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.getRingtones

class RelaxActivity : BaseActivity<ActivityRelaxBinding>(ActivityRelaxBinding::inflate),
    RelaxListener, ActivityCallbacks {

    /**
     * Null whenever nothing is playing; playTrack only creates a player when this is null, so
     * stopPlayer must reset it after release.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var ringtoneAdapter: RingtonePlayAdapter? = null
    /**
     * Set to false when leaving for a sub-screen so handleBackPress skips the interstitial;
     * nothing in this class sets it back to true.
     */
    private var showAdOnBack = true
    /**
     * Cancelled in onDestroy, which stops pending ringtone loading when the activity is destroyed.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupAds()
        AlarmCancelHelper.applyWindowInsets(this, window, binding.tbMain.root)
        setupBackButton()
        setupViewAllLabel()
        adapterInitialize()
        setupClickListeners()
    }

    // Loads the ringtones in the background, then binds both lists on the main thread
    private fun adapterInitialize() {
        scope.launch {
            val ringtones = getRingtones(this@RelaxActivity)
            withContext(Dispatchers.Main) {
                binding.rvVbList.adapter =
                    RelaxImageAdapter(this@RelaxActivity, this@RelaxActivity)
                ringtoneAdapter = RingtonePlayAdapter(this@RelaxActivity, ringtones,  this@RelaxActivity)
                binding.rvFeelSound.adapter = ringtoneAdapter
                binding.rvFeelSound.itemAnimator = null
            }
        }
    }

    private fun setupClickListeners() {
        binding.tbMain.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.clTipsAndTricks.setOnClickListener {
            showAdOnBack = false
            startScreen(Intent(this, SleepRecommendationsActivity::class.java))
        }

        binding.tvVbViewAll.setOnClickListener {
            showAdOnBack = false
            startScreen(Intent(this, VisualBackgroundActivity::class.java))
        }
    }

    private fun setupAds() {
        ActivityUtils.showBanner(this, binding.adBanner.adContainer)
        ActivityUtils.loadInterstitial(this)
    }

    private fun setupViewAllLabel() {
        val text = getString(R.string.view_all)

        val spannable = SpannableString(text)
        // The underline runs from index 0 to the full length of the label, with no span flags.
        spannable.setSpan(
            UnderlineSpan(),
            0,
            spannable.length,
            0
        )

        binding.tvVbViewAll.text = spannable
    }

    private fun setupBackButton() {
        binding.tbMain.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
    }

    private fun openPreview(position: Int) {
        val intent = Intent(this, VisualPreviewActivity::class.java).apply {
            // The preview screen reads this key to know which background was tapped.
            putExtra("POSITION_CLICK", position)
        }
        startScreen(intent)
    }

    // Play selected asset sound
    override fun onSoundSelected(soundName: String, isSelected: Boolean) {
        // The current track is always stopped first, so deselecting only stops playback and
        // selecting another sound switches tracks.
        stopPlayer()
        if (isSelected) {
            playTrack(soundName)
            return
        }
    }

    private fun playTrack(assetFile: String) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            // soundName is a file name under relax_music in the app assets; the offset and length
            // pass the exact asset segment to the player before the descriptor is closed.
            val afd = assets.openFd("relax_music/$assetFile")
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            isLooping = true
            // The prepare call is synchronous on the main thread, and isLooping makes the track
            // repeat until stopPlayer runs.
            prepare()
            start()
        }
    }

    private fun stopPlayer() {
        mediaPlayer?.apply {
            // A released player cannot be reused, which is why the field is cleared right after.
            stop()
            release()
        }
        mediaPlayer = null
    }

    override fun getToolbarCallback(): ActivityCallbacks = this

    override fun handleBackPress(): Boolean {
        if (showAdOnBack)
            ActivityUtils.showInterstitial(this)
        // Returns true whether or not an ad is shown.
        return true
    }

    override fun onPause() {
        // onPause, onStop and onDestroy all repeat this cleanup; stopPlayer does nothing when the
        // field is already null, so repeated calls are harmless.
        ringtoneAdapter?.clearPlayState()
        stopPlayer()
        super.onPause()
    }

    override fun onStop() {
        ringtoneAdapter?.clearPlayState()
        stopPlayer()
        super.onStop()
    }

    override fun onDestroy() {
        scope.cancel()
        ringtoneAdapter?.clearPlayState()
        stopPlayer()
        super.onDestroy()
    }

    override fun onItemClick(position: Int, view: View) {
        openPreview(position)
    }

    /**
     * Reruns setupAds, which shows the banner and loads the interstitial again.
     */
    override fun onComplete() {
        setupAds()
    }
}
