/*
 * Checks the engagement notification and push handling through Robolectric's NotificationManager
 * shadow. Before each test, WorkManager is swapped for a test instance whose synchronous executor
 * runs work on the calling thread; the earlier instance is put back afterwards. The work tests
 * read WorkSpecs from the work database and release delays through the test driver. The push tests
 * hand RemoteMessages straight to FCMIntentService.onMessageReceived. Both groups set
 * REMOVE_ADS_KEY to check that a stored purchase stops new notifications.
 */
package home

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.MainActivity
import com.quaroria.sunrisesunsetalarm.activities.SplashActivity
import com.quaroria.sunrisesunsetalarm.notification.push.service.FCMIntentService
import com.quaroria.sunrisesunsetalarm.notification.workmanager.NotificationWorkManager
import com.quaroria.sunrisesunsetalarm.notification.workmanager.NotificationWorkStart
import home.HomeRig.context
import home.HomeRig.prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestDb
import utils.IconResources
import utils.NotificationDelay
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Holds whatever WorkManager instance existed before setUp, so tearDown can restore it as the
     * delegate.
     */
    private var previousWorkManager: WorkManagerImpl? = null

    private val manager get() = context.getSystemService(NotificationManager::class.java)

    /**
     * Every notification posted so far in this test, read from the shadow.
     */
    private fun notifications(): List<Notification> = shadowOf(manager).allNotifications

    @Before
    fun setUp() {
        TestDb.reset()
        HomeRig.reset()
        previousWorkManager = WorkManagerImpl.getInstance()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        HomeRig.reset()
        WorkManagerImpl.setDelegate(previousWorkManager)
    }

    @Test
    fun homeSchedulesTheEngagementNotification() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val workManager = WorkManager.getInstance(context)
        // Exactly one job tagged with NotificationWorkStart's class name must be queued after the
        // home screen is created.
        val start = workManager.getWorkInfosByTag(NotificationWorkStart::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, start.state)
        val delay = (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(start.id.toString())!!.initialDelay
        // The stored delay may be up to one minute shorter than the configured minutes. For
        // example, 30 minutes gives 1_800_000 ms, so any delay from 1_740_000 to 1_800_000 passes.
        assertTrue(TimeUnit.MINUTES.toMillis(NotificationDelay.getDelayMinutes()) - delay in 0..60_000L)
        assertTrue(notifications().isEmpty())

        // When the delay is over the start job queues the daily job, whose first run posts
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(start.id)
        val daily = workManager.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get().single()
        // The daily job repeats every 24 hours, that is 86_400_000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(24), workManager.workDatabase.workSpecDao().getWorkSpec(daily.id.toString())!!.intervalDuration)
        val notification = notifications().single()
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        // With notifications enabled, the first text is used; the next test disables them and
        // expects the second.
        assertEquals(IconResources.getNotificationTexts()[0], notification.extras.getString(Notification.EXTRA_TEXT))
        // The channel id is the package name followed by "ANDROID".
        assertEquals(context.packageName + "ANDROID", notification.channelId)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun engagementTextFollowsTheNotificationSettingAndStopsOnceAdsAreRemoved() {
        shadowOf(manager).setNotificationsEnabled(false)
        // The worker is run directly, skipping scheduling, while notifications are switched off.
        TestListenableWorkerBuilder<NotificationWorkManager>(context).build().startWork().get()
        assertEquals(IconResources.getNotificationTexts()[1], notifications().single().extras.getString(Notification.EXTRA_TEXT))

        prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        // With ads removed, the worker still reports success but posts nothing, so the count stays
        // at one.
        val result = TestListenableWorkerBuilder<NotificationWorkManager>(context).build().startWork().get()
        assertEquals(androidx.work.ListenableWorker.Result.success(), result)
        assertEquals(1, notifications().size)
    }

    /**
     * Every message carries the offer key. withNotification adds the keys that RemoteMessage reads
     * as a notification payload with a title and a body.
     */
    private fun push(service: FCMIntentService, withNotification: Boolean) {
        val data = Bundle().apply {
            putString("offer", "sunrise")
            if (withNotification) {
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", "Golden hour")
                putString("gcm.notification.body", "The sun sets in 20 minutes")
            }
        }
        service.onMessageReceived(RemoteMessage(data))
    }

    @Test
    fun pushWithANotificationPayloadShowsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        push(service, withNotification = true)
        val notification = notifications().single()
        assertEquals("Golden hour", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The sun sets in 20 minutes", notification.extras.getString(Notification.EXTRA_TEXT))
        // Push notifications use the package name followed by "PUSH" as the channel, not the
        // engagement channel.
        assertEquals(context.packageName + "PUSH", notification.channelId)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyPushAndPushAfterAdsRemovedShowNothing() {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        // A message with only data posts nothing. After REMOVE_ADS_KEY is set, even a notification
        // payload posts nothing.
        push(service, withNotification = false)
        assertTrue(notifications().isEmpty())
        prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        push(service, withNotification = true)
        assertTrue(notifications().isEmpty())
    }
}
