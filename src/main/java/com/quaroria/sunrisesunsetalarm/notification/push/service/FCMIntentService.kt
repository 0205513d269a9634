/*
 * Turns incoming Firebase push messages into local notifications. onMessageReceived first stores
 * the channel id and a notification id in fields, and sendOtherNotification then reads them, so
 * those fields must be set before the notification is built. Only messages carrying a notification
 * payload with a title and body are shown, and only while the REMOVE_ADS_KEY preference is false.
 */
package com.quaroria.sunrisesunsetalarm.notification.push.service

import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.sunrisesunsetalarm.activities.SplashActivity
import com.quaroria.sunrisesunsetalarm.application.BaseApplication
import utils.AlarmCancelHelper
import java.util.Date
import java.util.Random

class FCMIntentService: FirebaseMessagingService() {
    private var channelId: String? = null
    private var notificationId : Int = 0

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = packageName + "PUSH"
        // Epoch seconds reduced modulo Int.MAX_VALUE so the id fits an Int, e.g. 1,700,000,000,000
        // ms becomes 1,700,000,000. The fallback id lies in 10..9008.
        notificationId = try {
            (Date().time / 1000L % Int.MAX_VALUE).toInt()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            Random().nextInt(8999) + 10
        }
        sendOtherNotification(message)
    }

    private fun sendOtherNotification(message: RemoteMessage?) {
        if(message?.notification==null)
            return

        val title = message.notification?.title
        val body = message.notification?.body
        // Starts as true so that if getActive throws, the tap still opens SplashActivity.
        var isRunning = true
        try {
            isRunning = BaseApplication.getActive()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        }
        var intent: Intent? = if (isRunning) Intent(
            applicationContext,
            SplashActivity::class.java
        ) else null

        // When the app is not active, tapping posts an empty Intent instead of opening a screen.
        if (intent == null) intent = Intent()

        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            if (channelId!=null && title!=null && body != null) {
                channelId?.let {
                    AlarmCancelHelper.showNotification(this, it, notificationId, title, body, intent)
                }
            }
        }
    }
}
