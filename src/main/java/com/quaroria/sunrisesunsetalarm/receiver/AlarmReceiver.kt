/*
 * Reacts to an alarm broadcast by loading the alarm named in its EVENT_ID extra on an IO
 * coroutine. Back on the main thread, it opens FullScreenActivity for that alarm. The screen opens
 * only when the alarm exists, its notify flag is set and the app may draw overlays. The DAO is
 * fetched again on every receive, before the coroutine reads from it.
 */
package com.quaroria.sunrisesunsetalarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.quaroria.sunrisesunsetalarm.activities.FullScreenActivity
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmReceiver : BroadcastReceiver() {
    private var dao: AlarmTaskDao? = null

    private var scope = CoroutineScope(Dispatchers.IO)

    private fun openDatabase(context: Context) {
        dao = AlarmTaskDB.getMyDB(context)?.alarmTaskDao()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            openDatabase(context)
        }

        // An intent without this extra yields 0 from getInt's default. Only a null intent or null
        // extras gives 2.
        val id = intent?.extras?.getInt("EVENT_ID", 0) ?: 2
        scope.launch {
            val data: AlarmModel? = dao?.getEventById(id)
            withContext(Dispatchers.Main) {
                // Without overlay permission the alarm fires silently; no fallback screen or
                // notification is shown.
                if (context != null && Settings.canDrawOverlays(context)) {
                    if (data != null && data.notify) {
                        val fullScreenIntent = Intent(context, FullScreenActivity::class.java).apply {
                            // NEW_TASK is required to start an activity from a receiver's
                            // non-activity context.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("EVENT_ID", id)
                        }
                        context.startActivity(fullScreenIntent)
                    }
                }
            }
        }

    }
}
