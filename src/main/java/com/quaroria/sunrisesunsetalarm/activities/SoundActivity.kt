/*
 * Lets the user choose an alarm sound from three sources: the system alarm ringtone picker (type
 * 1), an audio document chosen with the file picker (type 2), or a bundled asset ringtone from the
 * list (type 3). On start it shows the current choice, either from intent extras when
 * IS_RECENTLY_UPDATE_SOUND is set or from the stored event, which is loaded on an IO coroutine and
 * applied on the main thread. Picker results and adapter callbacks update selectedSoundUri and
 * soundType together and switch which name label is visible. Save returns SOUND_URI and SOUND_TYPE
 * with result code 1313 and goes back without the interstitial. Asset previews play through one
 * looping MediaPlayer that is released before each new preview and on pause, stop and destroy.
 */
package com.quaroria.sunrisesunsetalarm.activities

import sunrise.ui.adapters.RingtoneAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import interfaces.ActivityCallbacks
import interfaces.RingtoneListener
import com.quaroria.sunrisesunsetalarm.R
import app.binding.SoundBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel
import utils.ActivityUtils
import utils.AlarmCancelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoundActivity :
    BaseActivity<SoundBinding>(SoundBinding::inflate),
    RingtoneListener,
    ActivityCallbacks {

    /**
     * When true, the initial sound is read from intent extras instead of from the database.
     */
    private var isRecentlyUpdateSound = false
    /**
     * Cleared only by finishWithResult, so every other back press shows the interstitial.
     */
    private var showInterstitialOnBack = true

    private var ringtoneAdapter: RingtoneAdapter? = null
    private var ringtoneModels = ArrayList<RingtoneModel>()

    private var mediaPlayer: MediaPlayer? = null

    private var alarmTaskDao: AlarmTaskDao? = null
    private var eventId: Int? = 0
    private var selectedSoundUri: Uri? = null
    /**
     * 1 is a system ringtone, 2 a picked file, 3 an asset ringtone; it starts at 3 to match the
     * asset list.
     */
    private var soundType: Int = 3

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val ringtonePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onRingtonePickerResult
        )

    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onFilePickerResult
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters: ringtoneModels is loaded before setupAdapter hands it to the adapter, and
     * loadInitialSound runs last because applySound moves the adapter's selection.
     */
    private fun init() {
        isRecentlyUpdateSound = intent?.extras?.getBoolean("IS_RECENTLY_UPDATE_SOUND") ?: false
        ringtoneModels = AlarmCancelHelper.getRingtoneList(this)

        loadInterstitial()
        setupToolbar()
        setupClickListeners()
        setupAdapter()
        loadInitialSound()
    }

    private fun setupAdapter() {
        ringtoneAdapter = RingtoneAdapter(
            this,
            ringtoneModels,
            this
        )
        binding.rvRingtone.adapter = ringtoneAdapter
    }

    private fun setupClickListeners() {
        binding.tbMain.ivBack.setOnClickListener(::onBackClicked)
        binding.rlDefaultSound.setOnClickListener(::onPickRingtoneClicked)
        binding.rlMusicHub.setOnClickListener(::onPickFileClicked)
        binding.tbMain.tvSave.setOnClickListener(::onSaveClicked)
    }

    private fun loadInterstitial() {
        ActivityUtils.loadInterstitial(this)
    }

    @Suppress("SameParameterValue")
    private fun getRingtoneTitle(context: Context, uri: Uri?): String {
        if (uri == null) return "Default Ringtone"

        var title = "Unknown Ringtone"

        context.contentResolver.query(
            uri,
            arrayOf(MediaStore.Audio.Media.TITLE),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                title = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                )
            }
        }

        return title
    }

    //Dont touch here
    fun getDefaultRingtoneUri(context: Context): Uri? {
        return RingtoneManager.getActualDefaultRingtoneUri(
            context,
            RingtoneManager.TYPE_ALARM
        )
    }

    /**
     * The result code is not checked, only whether data came back. If the picked URI extra is
     * absent, selectedSoundUri becomes null while the labels and soundType keep their previous
     * values.
     */
    private fun onRingtonePickerResult(result: ActivityResult) {
        setLaunchingExternal(false)

        result.data?.let { intent ->
            selectedSoundUri =
                intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)

            val defaultRingtoneUri = getDefaultRingtoneUri(this)
            val defaultRingtoneName = getRingtoneTitle(this, defaultRingtoneUri)

            selectedSoundUri?.let { uri ->
                binding.defaultSoundName.text = AlarmCancelHelper.getFileName(this, uri)
                // Position -1 removes the highlight from the asset list, since the sound now comes
                // from outside it.
                ringtoneAdapter?.setSelectedPosition(-1)

                binding.musicHubSoundName.visibility = View.GONE
                binding.defaultSoundName.visibility = View.VISIBLE

                soundType = 1
            }
        }
    }

    private fun onFilePickerResult(result: ActivityResult) {
        setLaunchingExternal(false)

        // A cancelled picker leaves the previous selection untouched. A RESULT_OK without data
        // throws at the !! below.
        if (result.resultCode == Activity.RESULT_OK) {
            selectedSoundUri = result.data?.data

            // Keeps read access to the document after this process ends, so a saved URI can still
            // be opened later; ACTION_OPEN_DOCUMENT is what makes the grant persistable.
            contentResolver.takePersistableUriPermission(
                selectedSoundUri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            ringtoneAdapter?.setSelectedPosition(-1)

            binding.defaultSoundName.visibility = View.GONE
            binding.musicHubSoundName.visibility = View.VISIBLE
            binding.musicHubSoundName.text =
                selectedSoundUri?.let { AlarmCancelHelper.getFileName(this, it) }

            soundType = 2
        }
    }

    private fun setupToolbar() {
        binding.tbMain.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }

        binding.tbMain.tvToolbarTitle.text = getString(R.string.sound)
        binding.tbMain.tvSave.visibility = View.VISIBLE
    }

    private fun finishWithResult() {
        // handleBackPress skips ActivityUtils.showInterstitial while this is false, so the
        // save path sets it before dispatching back.
        showInterstitialOnBack = false
        // setResult delivers this intent to whichever activity started this one; the named
        // component only carries the extras.
        val resultIntent = Intent(this, SetTimesActivity::class.java)

        // A null Uri's toString() is "null". The result is set only when that string differs from
        // the null_string resource; otherwise no result is set before going back.
        if (selectedSoundUri.toString() != getString(R.string.null_string)) {
            resultIntent.putExtra("SOUND_URI", selectedSoundUri.toString())
            resultIntent.putExtra("SOUND_TYPE", soundType)
            setResult(1313, resultIntent)
        }

        onBackPressedDispatcher.onBackPressed()
    }

    private fun initAlarmTaskDao() {
        // If getMyDB returns null, alarmTaskDao stays null, the event lookup is skipped, and the
        // defaults of type 3 with a null uri are applied.
        AlarmTaskDB.getMyDB(this)?.let { db ->
            alarmTaskDao = db.alarmTaskDao()

        }
    }

    private fun launchRingtonePicker() {
        val defaultRingtoneUri =
            RingtoneManager.getActualDefaultRingtoneUri(
                this,
                RingtoneManager.TYPE_ALARM
            )

        // Offers alarm tones only, hides the silent entry, shows the default entry and preselects
        // the current system default alarm tone.
        val pickerIntent =
            Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_TYPE,
                    RingtoneManager.TYPE_ALARM
                )
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_TITLE,
                    "Select Tone"
                )
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                    defaultRingtoneUri
                )
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT,
                    false
                )
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
                    true
                )
            }

        ringtonePickerLauncher.launch(pickerIntent)
    }

    private fun launchFilePicker() {
        val filePickerIntent =
            Intent().apply {
                type = "audio/*"
                action = Intent.ACTION_OPEN_DOCUMENT
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

        filePickerLauncher.launch(filePickerIntent)
    }

    private fun loadInitialSound() {
        if (isRecentlyUpdateSound) {
            // getInt returns 0 for a missing key, so the 3 fallback applies only when the extras
            // bundle itself is null; type 0 matches no branch in applySound and nothing changes.
            val savedType = intent.extras?.getInt("SOUND_TYPE") ?: 3
            val savedUri = intent.extras?.getString("SOUND_URI")
            applySound(savedType, savedUri)
        } else {
            initAlarmTaskDao()
            // Falls back to 0 when the extra is missing.
            eventId = intent.extras?.getInt("EVENT_ID", 0)

            // Read the stored event off the main thread, then update the UI on it
            CoroutineScope(Dispatchers.IO).launch {
                val event = alarmTaskDao?.getEventById(eventId ?: 0)

                // A missing event gives type 3 with a null uri, which highlights the first asset.
                val soundType = event?.alarmSoundType ?: 3
                val soundUri = event?.alarmSound

                withContext(Dispatchers.Main) {
                    applySound(soundType, soundUri)
                }
            }
        }
    }

    private fun applySound(type: Int, uri: String?) {
        when (type) {

            // Default ringtone
            1 -> {
                binding.defaultSoundName.apply {
                    text = AlarmCancelHelper.getFileName(
                        this@SoundActivity,
                        Uri.parse(uri)
                    )
                    visibility = View.VISIBLE
                }
                ringtoneAdapter?.setSelectedPosition(-1)
            }

            // File / Music hub sound
            2 -> {
                binding.musicHubSoundName.apply {
                    text = AlarmCancelHelper.getFileName(
                        this@SoundActivity,
                        Uri.parse(uri)
                    )
                    visibility = View.VISIBLE
                }
                ringtoneAdapter?.setSelectedPosition(-1)
            }

            // Assets ringtone (file name)
            3 -> {
                // A null uri selects position 0. A name not in ringtoneModels makes indexOf return
                // -1, which ?: does not replace, so nothing is highlighted.
                val position =
                    uri?.let { ringtoneModels.indexOf(RingtoneModel(it)) }
                        ?: 0

                ringtoneAdapter?.setSelectedPosition(position)
            }
        }
    }

    /**
     * Callers run stopPreview first, so a fresh player is created each time; a player that already
     * has a data source would reject a second setDataSource. The file is read from assets at
     * "ringtone/<name>", and prepare() blocks the calling thread.
     */
    private fun playPreview(soundName: String) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        mediaPlayer?.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )

            val afd = assets.openFd("ringtone/$soundName")
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // Closing the descriptor is allowed once setDataSource has returned, because the
            // player no longer depends on it.
            afd.close()

            isLooping = true
            prepare()
            start()
        }
    }

    /**
     * Does nothing when no player exists, so it can run from several lifecycle callbacks in a row;
     * nulling the field forces playPreview to build a new player.
     */
    private fun stopPreview() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    override fun onRingtoneSelected(ringtoneName: String) {
        // The plain asset file name is wrapped as a Uri, so SOUND_URI carries that name and type 3
        // in applySound matches it against ringtoneModels.
        selectedSoundUri = Uri.parse(ringtoneName)
        binding.defaultSoundName.visibility = View.GONE
        binding.musicHubSoundName.visibility = View.GONE

        soundType = 3
    }

    override fun onRingtonePlayChanged(uri: String, shouldPlay: Boolean) {
        // Any current preview is always released first, so switching rows never leaves two sounds
        // playing.
        stopPreview()
        if (shouldPlay) playPreview(uri)
    }

    //region Button Clicks

    private fun onBackClicked(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onPickRingtoneClicked(view: View) {
        launchRingtonePicker()
    }

    private fun onPickFileClicked(view: View) {
        launchFilePicker()
    }

    private fun onSaveClicked(v: View) {
        finishWithResult()
    }

    //endregion

    override fun onDestroy() {
        stopPreview()
        super.onDestroy()
    }

    override fun onPause() {
        // Resetting the adapter's play state keeps row icons consistent with the released player.
        ringtoneAdapter?.clearPlayState()
        stopPreview()
        super.onPause()
    }

    override fun onStop() {
        // Repeats the pause cleanup; it does nothing extra when the player was already released in
        // onPause.
        ringtoneAdapter?.clearPlayState()
        stopPreview()
        super.onStop()
    }

    override fun onComplete() {
        // Loads another interstitial whenever the callback reports completion.
        loadInterstitial()
    }

    override fun getToolbarCallback(): ActivityCallbacks {
        return this
    }

    /**
     * Shows the interstitial unless the save path cleared the flag; returns true in both cases.
     */
    override fun handleBackPress(): Boolean {
        if (showInterstitialOnBack) {
            ActivityUtils.showInterstitial(this)
        }
        return true
    }
}
