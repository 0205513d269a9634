package alarmedit

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Vibrator
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.EventPreviewActivity
import com.quaroria.sunrisesunsetalarm.activities.FullScreenActivity
import com.quaroria.sunrisesunsetalarm.activities.SetTimesActivity
import com.quaroria.sunrisesunsetalarm.activities.SetWallpaperActivity
import com.quaroria.sunrisesunsetalarm.activities.SoundActivity
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import sunrise.ui.adapters.RingtoneAdapter
import sunrise.ui.adapters.WallpaperAdapter
import testsupport.TestDb
import utils.AlarmCancelHelper
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves picked sound files (content://alarmedit.files/<name>); "gone.mp3" no longer exists, and
 * "alarm_alert", like the system's default alarm sound, refuses a display-name column.
 */
class FilesProvider : ContentProvider() {
    /**
     * Returning true reports the provider as loaded, so the resolver sends calls for its authority
     * here.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Only alarm_alert with DISPLAY_NAME in the projection throws IllegalArgumentException; a
        // null projection or any other name passes. The default-sound pick checks that its URI
        // still comes back despite this.
        require(uri.lastPathSegment != "alarm_alert" || projection?.contains(OpenableColumns.DISPLAY_NAME) != true) { "Invalid column" }
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The same exception the resolver gives for a missing file; the fallback test uses this
        // name to make the picked file unreadable.
        if (uri.lastPathSegment == "gone.mp3") throw FileNotFoundException(uri.toString())
        // Any other name opens a new empty temp file read-only, removed when the JVM exits; its
        // contents are never read, because the media info provider in setUp covers every source.
        return ParcelFileDescriptor.open(File.createTempFile("sound", ".mp3").apply { deleteOnExit() }, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    /**
     * Read-only: there is no MIME type, and inserts, deletes and updates change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

/** Edit a sun alarm, pick its sound and background, let it ring, and view it. */
@RunWith(RobolectricTestRunner::class)
class AlarmEditTest {
    /**
     * A getter, so the application is read from RuntimeEnvironment on each use rather than when
     * the class is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One minute in milliseconds, the unit every alarm offset below is built from.
     */
    private val minute = 60_000L
    /**
     * Now cut down to a whole minute, plus 180 minutes: at 10:07:42 this gives 13:07:00. A minute
     * boundary makes the "hh:mm aa" texts and the minute offsets exact, and the event stays ahead
     * of now even 45 minutes earlier.
     */
    private val event = (System.currentTimeMillis() / minute + 180) * minute
    /**
     * Filled by the create listener in setUp; JUnit builds a new instance for each test, so each
     * test starts with an empty list.
     */
    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
    /**
     * The same pattern and default locale the screens' time texts are compared against.
     */
    private val fmt = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    /**
     * A getter, so each read shadows the current application's AlarmManager.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        TestDb.reset()
        Robolectric.setupContentProvider(FilesProvider::class.java, "alarmedit.files")
        // Every data source reports a 60,000 ms length and no preparation delay, so any file,
        // asset or URI prepares at once and can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Records each player with its shadow as it is created, which lets tests find players
        // built inside the app.
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
        // An asset's descriptor is named by its offset in the APK, so each bundled sound has one name.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        // Robolectric's KeyguardManager calls the (nullable) dismiss callback when unlocked; the alarm
        // passes none, as a device allows. An alarm rings over the lock screen anyway.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    /**
     * Runs everything now queued on the main looper, including callbacks posted by background
     * threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Polls for at most five seconds.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            // Throws IllegalStateException naming what never happened, instead of hanging the
            // test.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling between checks delivers work posted from other threads; without it the
            // condition could never change.
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Arguments follow AlarmModel's constructor order. Sunrise rows get bg_01 and sunset rows
     * bg_06; type 3 is used with bundled asset names and type 2 with content URIs, as the tests
     * below expect.
     */
    private fun sunRow(sunrise: Boolean, alarm: Long = event, sound: String = "Are you sleeping.mp3", type: Int = 3) =
        AlarmModel(0, if (sunrise) "sunrise" else "sunset", event, alarm, sound, type, false,
            if (sunrise) "bg_01" else "bg_06", true, sunrise, true)

    /**
     * The id is taken from the last row getAllAlarmData returns, which the tests use as the row
     * just inserted.
     */
    private fun insert(model: AlarmModel): Int =
        TestDb.io { TestDb.dao(app).insertAlarm(model); TestDb.dao(app).getAllAlarmData().last().id }

    /**
     * Reads the stored row back through the DAO to check what a screen saved.
     */
    private fun row(id: Int) = TestDb.io { TestDb.dao(app).getEventById(id) }

    /**
     * Alarm times whose PendingIntent carries this EVENT_ID; intents without the extra read -1 and
     * never match. A list lets tests assert exactly one alarm at one time.
     */
    private fun armedAt(id: Int) = alarmManager.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.getIntExtra("EVENT_ID", -1) == id }.map { it.triggerAtTime }

    /**
     * Builds the DataSource the player gets for a bundled sound; through the descriptor transform
     * in setUp it compares equal to another source only when both come from the same asset.
     */
    private fun assetSource(name: String) = app.assets.openFd("ringtone/$name")
        .use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }

    /**
     * The drawable resource an ImageView was given, compared with R.drawable ids.
     */
    private fun drawableId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Scrolling and then idling makes the list lay out and bind the row; without a bound row
        // the !! below fails.
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /** The editor as SunriseSunsetAlarmActivity opens it from a row, once the row is shown. */
    private fun openEditor(id: Int): ActivityController<SetTimesActivity> {
        // setup runs the activity through create, start and resume.
        val intent = Intent(app, SetTimesActivity::class.java).putExtra("EVENT_ID", id).putExtra("EVENT_NAME", "sunrise")
        val editor = Robolectric.buildActivity(SetTimesActivity::class.java, intent).setup()
        // The event time showing is the sign the row has been read and bound.
        waitUntil("the row in the editor") { editor.get().binding.tvSunriseTime.text.toString() == fmt.format(Date(event)) }
        return editor
    }

    private fun save(editor: SetTimesActivity) {
        // This view acts as the save button.
        editor.binding.tvSetAlarmTime.performClick()
        waitUntil("the editor to close") { editor.isFinishing }
        // Saving reports RESULT_OK to whoever started the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    private fun ring(intent: Intent): ActivityController<FullScreenActivity> {
        // Counting first means only a player created after this point counts, not an earlier
        // preview.
        val before = players.size
        val screen = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup()
        // The screen counts as ringing once its own new player has reached STARTED.
        waitUntil("the alarm sound") { players.size > before && players.last().second.state == ShadowMediaPlayer.State.STARTED }
        return screen
    }

    @Test
    fun editorSavesMinutesBeforeAndMovesTheArmedAlarm() {
        val id = insert(sunRow(sunrise = true))
        // Arming first shows that saving moves this alarm instead of adding a second one.
        AlarmCancelHelper.scheduleAlarm(app, id, event)
        val editor = openEditor(id).get()
        with(editor.binding) {
            // Switches the editor to a minute offset; the picker value and the Before tap then set
            // 20 minutes before.
            tvBeforeAfterTime.performClick()
            npMinutes.value = 20
            tvBefore.performClick()
            assertEquals("Alarm rings 20 minutes before sunrise", tvAlarmNoticeSunrise.text.toString())
            // Each click flips the stored value, so vibrate ends on and snooze off.
            swVibrate.performClick()
            swSnooze.performClick()
        }
        save(editor)
        val saved = row(id)
        assertEquals(event - 20 * minute, saved.alarmTime)
        assertTrue(saved.vibrate)
        assertFalse(saved.isSnooze)
        // Exactly one alarm, at the new time: the old arming was replaced.
        assertEquals(listOf(event - 20 * minute), armedAt(id))
    }

    @Test
    fun pickedBundledSoundIsPreviewedAndSavedByTheEditor() {
        // Positions below index this list, in the order the assets return it.
        val names = app.assets.list("ringtone")!!.toList()
        val id = insert(sunRow(sunrise = true, sound = names[2]))
        val editor = openEditor(id)
        editor.get().binding.cvSound.performClick()
        // The sound row starts SoundActivity for a result; that same request is built by hand
        // next.
        val request = shadowOf(editor.get()).nextStartedActivityForResult.intent
        assertEquals(SoundActivity::class.java.name, request.component!!.className)
        val sound = Robolectric.buildActivity(SoundActivity::class.java, request).setup().get()
        val list = sound.binding.rvRingtone
        // One list row per bundled file.
        assertEquals(names.size, list.adapter!!.itemCount)
        // The row of the stored sound, names[2], is checked once the list has loaded.
        waitUntil("the stored sound checked") {
            drawableId((holder(list, 2) as RingtoneAdapter.RingtoneViewHolder).binding.ivSelectRingtone) == R.drawable.ic_check_circle
        }
        // play, then pause, the preview of the second sound
        (holder(list, 1) as RingtoneAdapter.RingtoneViewHolder).binding.playPauseButton.performClick()
        // single() proves no player existed before the preview and the tap made just one.
        val (player, preview) = players.single()
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.state)
        assertTrue(player.isLooping)
        // The preview plays the second row's bundled file.
        assertEquals(assetSource(names[1]), preview.dataSource)
        (holder(list, 1) as RingtoneAdapter.RingtoneViewHolder).binding.playPauseButton.performClick()
        // The second tap releases the preview player rather than only pausing it.
        assertEquals(ShadowMediaPlayer.State.END, preview.state)

        (holder(list, 3) as RingtoneAdapter.RingtoneViewHolder).binding.ivSelectRingtone.performClick()
        sound.binding.tbMain.tvSave.performClick()
        // SoundActivity reports 1313 as its result code; the editor gets it along with the result
        // intent.
        assertEquals(1313, shadowOf(sound).resultCode)
        shadowOf(editor.get()).receiveResult(request, 1313, shadowOf(sound).resultIntent)
        save(editor.get())
        assertEquals(names[3], row(id).alarmSound)
        // Type 3 goes with a bundled sound name.
        assertEquals(3, row(id).alarmSoundType)
    }

    @Test
    fun soundFromTheSystemPickerOrAFileReturnsItsUriAndType() {
        val id = insert(sunRow(sunrise = false))
        // Opens SoundActivity for the row, taps the given entry (which starts a chooser for a
        // result), hands that chooser the given result, then saves and returns what the activity
        // sends back.
        fun pick(row: (SoundActivity) -> View, result: Intent): Intent {
            val sound = Robolectric.buildActivity(SoundActivity::class.java,
                Intent(app, SoundActivity::class.java).putExtra("EVENT_ID", id)).setup().get()
            row(sound).performClick()
            shadowOf(sound).receiveResult(shadowOf(sound).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
            sound.binding.tbMain.tvSave.performClick()
            assertEquals(1313, shadowOf(sound).resultCode)
            return shadowOf(sound).resultIntent
        }
        val tone = Uri.parse("content://alarmedit.files/tone.mp3")
        // The system ringtone picker returns its choice in EXTRA_RINGTONE_PICKED_URI, and the
        // sound comes back as type 1.
        val picked = pick({ it.binding.rlDefaultSound }, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        assertEquals(tone.toString(), picked.getStringExtra("SOUND_URI"))
        assertEquals(1, picked.getIntExtra("SOUND_TYPE", 0))
        val default = Uri.parse("content://alarmedit.files/alarm_alert")
        // Refused display-name lookup for the default sound still leaves its URI in the result.
        assertEquals(default.toString(), pick({ it.binding.rlDefaultSound }, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, default)).getStringExtra("SOUND_URI"))

        val song = Uri.parse("content://alarmedit.files/song.mp3")
        // A file chooser returns the picked URI as the intent's data, and it comes back as type 2.
        val file = pick({ it.binding.rlMusicHub }, Intent().setData(song))
        assertEquals(song.toString(), file.getStringExtra("SOUND_URI"))
        assertEquals(2, file.getIntExtra("SOUND_TYPE", 0))
        // A persisted read grant keeps the URI readable after this activity is gone, when the
        // alarm later plays it.
        assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == song && it.isReadPermission })
    }

    @Test
    fun backgroundIsPickedPreviewedAndKeptByTheEditor() {
        val id = insert(sunRow(sunrise = false))
        val editor = openEditor(id)
        // The picker request carries the background now chosen in the editor.
        fun openPicker(expected: String): Pair<Intent, SetWallpaperActivity> {
            editor.get().binding.cvFullWallpaper.performClick()
            val request = shadowOf(editor.get()).nextStartedActivityForResult.intent
            assertEquals(expected, request.getStringExtra("WALLPAPER_NAME"))
            return request to Robolectric.buildActivity(SetWallpaperActivity::class.java, request).setup().get()
        }
        // Done returns 1212 with the chosen name; the result is handed to the editor as the system
        // would.
        fun done(request: Intent, picker: SetWallpaperActivity): String? {
            picker.binding.toolbar.btnDone.performClick()
            assertEquals(1212, shadowOf(picker).resultCode)
            shadowOf(editor.get()).receiveResult(request, 1212, shadowOf(picker).resultIntent)
            return shadowOf(picker).resultIntent.getStringExtra("WALLPAPER_NAME")
        }
        val (request, picker) = openPicker("bg_06")
        // Position 3 is the fourth background, bg_04, as the assertions below show.
        val cell = holder(picker.binding.rvWallpaper, 3) as WallpaperAdapter.WallpaperViewHolder
        // Tapping the cell selects it; the eye icon then opens a preview of it.
        cell.binding.root.performClick()
        cell.binding.ivShowWallpaper.performClick()
        val previewIntent = shadowOf(picker).nextStartedActivity
        // This extra makes the ringing screen act as a background preview.
        assertTrue(previewIntent.getBooleanExtra("IS_COME_FROM_SET_WALLPAPER_SCREEN", false))
        val preview = Robolectric.buildActivity(FullScreenActivity::class.java, previewIntent).setup().get()
        idle()
        assertEquals(R.drawable.bg_04, drawableId(preview.binding.wallpaper))
        // A preview hides stop and snooze, shows its toolbar and plays no sound.
        assertEquals(View.GONE, preview.binding.stop.visibility)
        assertEquals(View.GONE, preview.binding.snooze.visibility)
        assertEquals(View.VISIBLE, preview.binding.toolbar.root.visibility)
        assertTrue(players.isEmpty())
        assertEquals("bg_04", done(request, picker))

        // Done again without a new tap keeps the background picked before
        val (again, second) = openPicker("bg_04")
        assertEquals("bg_04", done(again, second))
        save(editor.get())
        assertEquals("bg_04", row(id).wallpaper)
    }

    @Test
    fun armedAlarmRingsWithItsBackgroundSoundAndVibrationThenSnoozesAndStops() {
        // Overlay permission is granted here because the receiver starts the alarm screen only
        // with it.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val song = "content://alarmedit.files/song.mp3"
        // A file sound (type 2) with vibration, on a sunset row.
        val id = insert(sunRow(sunrise = false, sound = song, type = 2).copy(vibrate = true))
        AlarmCancelHelper.scheduleAlarm(app, id, event)
        fun fire(): Intent {
            // Fires the only scheduled alarm, then waits for the app to start the screen the
            // receiver chose.
            alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
            waitUntil("the alarm screen") { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity
        }
        val started = fire()
        assertEquals(FullScreenActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getIntExtra("EVENT_ID", 0))
        val screen = ring(started).get()
        val (player, shadow) = players.single()
        // The picked URI is handed to the player as is.
        assertEquals(Uri.parse(song), shadow.sourceUri)
        assertTrue(player.isLooping)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // bg_06 is the sunset default from sunRow.
        assertEquals(R.drawable.bg_06, drawableId(screen.binding.wallpaper))
        assertTrue(screen.binding.message.text.toString() in utils.IconResources.getSunsetMessages())
        assertEquals(View.VISIBLE, screen.binding.snooze.visibility)

        // Snooze reads the clock, so bounds from before and after the click bracket it: clicked at
        // t, the new alarm must lie in t+5 minutes up to the click's end plus 5 minutes.
        val before = System.currentTimeMillis()
        screen.binding.snooze.performClick()
        assertTrue(screen.isFinishing)
        val snoozedAt = armedAt(id).single()
        assertTrue(snoozedAt in before + 5 * minute..System.currentTimeMillis() + 5 * minute)

        // The snoozed alarm fires and rings again; stop then ends the player and the vibration.
        val again = ring(fire()).get()
        again.binding.stop.performClick()
        assertTrue(again.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, players.last().second.state)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun eventDetailShowsTheStoredAlarm() {
        // Stored ten minutes after sunrise, with a bundled sound, bg_03, vibrate on and snooze
        // off.
        val id = insert(sunRow(sunrise = true, alarm = event + 10 * minute, sound = "Gentle Chime.mp3")
            .copy(wallpaper = "bg_03", vibrate = true, isSnooze = false))
        val detail = Robolectric.buildActivity(EventPreviewActivity::class.java,
            Intent(app, EventPreviewActivity::class.java).putExtra("EVENT_ID", id)).setup().get()
        with(detail.binding) {
            waitUntil("the row") { tvEventTime.text.toString() == fmt.format(Date(event)) }
            assertEquals(fmt.format(Date(event + 10 * minute)), tvAlarmTime.text.toString())
            assertEquals("Alarm rings 10 minutes after sunrise", tvAlarmRingsInfo.text.toString())
            // Both info fields show the same offset text.
            assertEquals(tvAlarmRingsInfo.text.toString(), tvAlarmInfo.text.toString())
            // The sound is shown by its file name without the extension.
            assertEquals("Gentle Chime", tvAlarmSound.text.toString())
            assertEquals(R.drawable.bg_03, drawableId(ivWallpaper))
            assertEquals(app.getString(R.string.on), tvVibrate.text.toString())
            assertEquals(app.getString(R.string.off), tvSnooze.text.toString())
        }
    }

    @Test
    fun beforeAfterAndAtTimeGiveTheAlarmTime() {
        // Stored 20 minutes before sunrise; the editor reads this offset back from the two times.
        val id = insert(sunRow(sunrise = true, alarm = event - 20 * minute))
        with(openEditor(id).get().binding) {
            assertEquals("Alarm rings 20 minutes before sunrise", tvAlarmNoticeSunrise.text.toString())
            assertEquals(fmt.format(Date(event - 20 * minute)), tvYourAlarm.text.toString())
            // After keeps the 20 minutes and moves the alarm to event+20.
            tvAfter.performClick()
            assertEquals("Alarm rings 20 minutes after sunrise", tvAlarmNoticeSunrise.text.toString())
            assertEquals(fmt.format(Date(event + 20 * minute)), tvYourAlarm.text.toString())
            // A new picker value takes effect on the next Before or After tap: 45 minutes after.
            npMinutes.value = 45
            tvAfter.performClick()
            assertEquals(fmt.format(Date(event + 45 * minute)), tvYourAlarm.text.toString())
            // At-time puts the alarm exactly on the event.
            tvAtTime.performClick()
            assertEquals(app.getString(R.string.alarm_rings_exactly_at_sunrise), tvAlarmNoticeSunrise.text.toString())
            assertEquals(fmt.format(Date(event)), tvYourAlarm.text.toString())
            // Back in offset mode the last offset, 45 minutes after, returns.
            tvBeforeAfterTime.performClick()
            assertEquals(fmt.format(Date(event + 45 * minute)), tvYourAlarm.text.toString())
        }
    }

    @Test
    fun savingArmsTheSavedTimeAndKeepsWhatWasNotEdited() {
        val song = "content://alarmedit.files/song.mp3"
        // Stored 15 minutes after sunset with a file sound, and armed at that time.
        val id = insert(sunRow(sunrise = false, alarm = event + 15 * minute, sound = song, type = 2))
        AlarmCancelHelper.scheduleAlarm(app, id, event + 15 * minute)
        // only vibrate changed: the stored offset, sound and its type stay, and so does the alarm
        val first = openEditor(id).get()
        // Only vibrate is changed before saving.
        first.binding.swVibrate.performClick()
        save(first)
        assertEquals(event + 15 * minute, row(id).alarmTime)
        assertEquals(song, row(id).alarmSound)
        assertEquals(2, row(id).alarmSoundType)
        assertEquals(listOf(event + 15 * minute), armedAt(id))
        // back to "at sunset": the armed alarm moves to the event
        val second = openEditor(id).get()
        // At-time moves both the stored time and the armed alarm onto the event.
        second.binding.tvAtTime.performClick()
        save(second)
        assertEquals(event, row(id).alarmTime)
        assertEquals(listOf(event), armedAt(id))
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val id = insert(sunRow(sunrise = true))
        val untouched = openEditor(id).get()
        // With nothing changed, back closes the editor at once.
        untouched.onBackPressedDispatcher.onBackPressed()
        assertTrue(untouched.isFinishing)

        val edited = openEditor(id).get()
        edited.binding.tvBeforeAfterTime.performClick()
        // After a change, back shows a dialog and keeps the editor open.
        edited.onBackPressedDispatcher.onBackPressed()
        assertFalse(edited.isFinishing)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Discard closes without saving: the stored time stays the event.
        dialog.findViewById<View>(R.id.tvDiscard).performClick()
        assertTrue(edited.isFinishing)
        assertEquals(event, row(id).alarmTime)
    }

    @Test
    fun receiverRingsOnlyWithOverlayAndNotifyOn() {
        // notify=false marks a row that should not ring.
        val silent = insert(sunRow(sunrise = true).copy(notify = false))
        val loud = insert(sunRow(sunrise = false))
        // Calls the receiver directly, without an alarm or a broadcast.
        fun receive(id: Int) = com.quaroria.sunrisesunsetalarm.receiver.AlarmReceiver()
            .onReceive(app, Intent().putExtra("EVENT_ID", id))
        // the receiver reads the row off the main thread, then decides on it: wait for that step
        fun decide() {
            val end = System.currentTimeMillis() + 5_000
            // Waits for the receiver's off-thread read to post its result to the main looper, then
            // runs it.
            while (shadowOf(Looper.getMainLooper()).isIdle) {
                check(System.currentTimeMillis() < end) { "timed out waiting for the receiver" }
                Thread.sleep(10)
            }
            idle()
        }
        // Without overlay permission even a row with notify on starts no screen.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false)
        receive(loud)
        decide()
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        receive(silent)
        decide()
        // null shows that neither the earlier call nor the notify-off row started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
        receive(loud)
        decide()
        // Only with overlay on and notify on does the screen start, for that row.
        assertEquals(loud, shadowOf(app).nextStartedActivity.getIntExtra("EVENT_ID", 0))
    }

    @Test
    fun alarmPlaysItsBundledSoundAndABundledOneWhenThePickedFileIsGone() {
        val names = app.assets.list("ringtone")!!.toList()
        // Each call inserts its own row; names from the assets are type 3, anything else type 2.
        fun alarmFor(sound: String) = Intent(app, FullScreenActivity::class.java)
            .putExtra("EVENT_ID", insert(sunRow(sunrise = true, sound = sound, type = if (sound in names) 3 else 2)))
        ring(alarmFor(names[1]))
        // A bundled sound plays from its own asset.
        assertEquals(assetSource(names[1]), players.last().second.dataSource)
        // gone.mp3 cannot be opened, and the alarm falls back to some bundled asset.
        ring(alarmFor("content://alarmedit.files/gone.mp3"))
        assertTrue(players.last().second.dataSource in names.map(::assetSource))
        // An alarm whose event is gone has no sound of its own.
        ring(Intent(app, FullScreenActivity::class.java).putExtra("EVENT_ID", 999))
        // Id 999 matches no row, and a bundled sound still plays.
        assertTrue(players.last().second.dataSource in names.map(::assetSource))
    }
}
