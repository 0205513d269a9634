/*
 * Background WorkManager task that posts one notification on the package's ANDROID channel, titled
 * with the app name. It is skipped when REMOVE_ADS_KEY is true. It reports success either way, so
 * WorkManager never retries it.
 */
package com.quaroria.sunrisesunsetalarm.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.common.module.storage.AppPref
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.application.BaseApplication
import utils.AlarmCancelHelper
import utils.IconResources

class NotificationWorkManager(val context: Context, workerParams: WorkerParameters) : Worker(context,workerParams) {
    override fun doWork(): Result {
        val channelId = context.packageName+"ANDROID"
        val intent = AlarmCancelHelper.buildIntent(context)
        val appName =  context.resources.getString(R.string.app_name)
        // getNotificationTexts() needs at least two entries: index 0 when enabled, index 1 otherwise.
        val desc = if (AlarmCancelHelper.isEnabled(context)) {
            IconResources.getNotificationTexts()[0]
        } else {
            IconResources.getNotificationTexts()[1]
        }
        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)){
            // The id comes from generateId. The cast requires the application class to be
            // BaseApplication.
            AlarmCancelHelper.showNotification(context, channelId, (applicationContext as BaseApplication).generateId(), appName,desc,intent)
        }

        return Result.success()
    }


}
