/*
 * Handles a reminder firing. It loads the reminder named by REMINDER_ID. While its repeatCount
 * differs from repeatTime, it bumps the count and schedules the next firing snoozeTime minutes
 * later; otherwise it marks the reminder completed. Database work runs on an IO coroutine. Then,
 * on the main thread, it broadcasts UPDATE_REMINDER to its own package so listeners can refresh,
 * and posts a notification with the reminder text.
 */
package com.quaroria.sunrisesunsetalarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.application.BaseApplication
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel
import utils.AlarmCancelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderReceiver: BroadcastReceiver() {
    private var dao: AlarmTaskDao? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * One minute in milliseconds, used to turn snoozeTime minutes into a delay.
     */
    private val intervalMillis = 60000
    private fun openDatabase(context: Context) {
        dao = AlarmTaskDB.getMyDB(context)?.alarmTaskDao()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Captured before the coroutine, so the next firing is measured from this one and not from
        // when the database read finishes.
        val firedAtMillis = System.currentTimeMillis()
        if (context != null) {
            openDatabase(context)
        }
        val id = intent?.extras?.getInt("REMINDER_ID",0) ?: 0
        val notificationIntent = context?.let { AlarmCancelHelper.buildIntent(it) }
        var snoozeMinutes = 0
        var count = 0
        scope.launch {
            val data: ReminderModel? = dao?.getReminderDataById(id)
            count = data?.repeatCount ?: 0
            snoozeMinutes = data?.snoozeTime ?: 0
            // Example: with repeatTime 3 and count 1, the count becomes 2 and another firing is
            // scheduled. Once count equals 3, the reminder is completed. A missing reminder
            // compares 0 with 0, so it takes the completed branch.
            if (data?.repeatTime?:0 != count) {
                dao?.increaseReminderCount(id, count + 1)
                if (context != null) {
                    // Example: snoozeTime 5 gives firedAtMillis + 300,000 ms.
                    AlarmCancelHelper.scheduleReminder(context, id, firedAtMillis + (snoozeMinutes * intervalMillis))
                }
            } else {
                // Completed on its last firing; while repeats remain it stays upcoming, where
                // "complete" can still stop them.
                dao?.updateReminderCompleted(id, true)
            }

            withContext(Dispatchers.Main) {
                val updateIntent = Intent().apply {
                    action = "com.quaroria.sunrisesunsetalarm.UPDATE_REMINDER"
                    // Limits the broadcast to this app's own package.
                    setPackage(context?.packageName)
                }
                context?.sendBroadcast(updateIntent)

                if (notificationIntent != null && context != null) {
                    // The notification uses the reminder's id when the reminder is found, and a
                    // generated id otherwise.
                    AlarmCancelHelper.showNotification(context, "REMINDER_CHANNEL", data?.id ?: (context.applicationContext as BaseApplication).generateId(), context.getString(R.string.reminder), data?.text.toString(), notificationIntent)
                }
            }
        }
    }

}
