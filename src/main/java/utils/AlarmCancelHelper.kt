package utils

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.SplashActivity
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel
import com.quaroria.sunrisesunsetalarm.receiver.AlarmReceiver
import com.quaroria.sunrisesunsetalarm.receiver.ReminderReceiver

/**
 * Exact alarms for sun events and reminders, notifications, alarm sounds, the keyboard and
 * edge-to-edge windows.
 */
object AlarmCancelHelper {

    private const val PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    // The request code is the row id; events and reminders go to different receivers, so their
    // ids (both counted from 1) never share a PendingIntent.
    private fun eventIntent(context: Context, id: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, id,
            Intent(context, AlarmReceiver::class.java).putExtra("EVENT_ID", id),
            PENDING_FLAGS
        )

    private fun reminderIntent(context: Context, id: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, id,
            Intent(context, ReminderReceiver::class.java).putExtra("REMINDER_ID", id),
            PENDING_FLAGS
        )

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Rings sun event id at timeMillis (AlarmReceiver, extra EVENT_ID), replacing its earlier
     * alarm; also used for a snooze of that event.
     */
    @JvmStatic
    fun scheduleAlarm(context: Context, id: Int, timeMillis: Long) {
        alarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, eventIntent(context, id))
    }

    @JvmStatic
    fun cancelAlarm(context: Context, id: Int) {
        alarmManager(context).cancel(eventIntent(context, id))
    }

    /**
     * Fires reminder id at timeMillis (ReminderReceiver, extra REMINDER_ID), replacing its
     * earlier alarm.
     */
    @JvmStatic
    fun scheduleReminder(context: Context, id: Int, timeMillis: Long) {
        alarmManager(context).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, reminderIntent(context, id))
    }

    @JvmStatic
    fun cancelReminder(context: Context, id: Int) {
        alarmManager(context).cancel(reminderIntent(context, id))
    }

    /**
     * Bundled alarm sounds: the file names in assets/ringtone.
     */
    @JvmStatic
    fun getRingtoneList(context: Context): ArrayList<RingtoneModel> =
        assetFiles(context, "ringtone")

    /**
     * Name to show for a sound: a content URI's display name (for the system ringtone picker's
     * URIs the ringtone title), otherwise the bundled file name itself.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.lastPathSegment ?: uri.toString()
        // The system's settings provider (the picker's "Default" entry) refuses this column.
        val displayName = runCatching {
            context.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
                }
        }.getOrNull()
        return displayName ?: RingtoneManager.getRingtone(context, uri)?.getTitle(context)
    }

    /**
     * Posts a notification on channelId (created if missing); a tap opens intent.
     */
    @JvmStatic
    fun showNotification(context: Context, channelId: String, id: Int, title: String, body: String, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName =
                context.getString(if (channelId == "REMINDER_CHANNEL") R.string.reminder else R.string.app_name)
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val contentIntent = PendingIntent.getActivity(context, id, intent, PENDING_FLAGS)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_reminder_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    /**
     * Removes every notification the app has posted.
     */
    @JvmStatic
    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * What a notification tap opens: the app from its launcher screen.
     */
    @JvmStatic
    fun buildIntent(context: Context): Intent =
        Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    /**
     * Whether the user lets the app post notifications.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Opens the keyboard for the focused view.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Draws the screen behind a transparent status bar: topView (the toolbar) is moved down by the
     * status bar's height and the content up from the navigation bar.
     */
    @JvmStatic
    fun applyWindowInsets(activity: Activity, window: Window, topView: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        val topPadding = topView.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(topView) { view, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, topPadding + statusBar.top, view.paddingRight, view.paddingBottom)
            insets
        }
        val content = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(navigationBar.left, 0, navigationBar.right, navigationBar.bottom)
            insets
        }
    }

    // File names in an assets folder, as ringtone models
    internal fun assetFiles(context: Context, folder: String): ArrayList<RingtoneModel> =
        context.assets.list(folder).orEmpty().mapTo(ArrayList()) { RingtoneModel(it) }
}
