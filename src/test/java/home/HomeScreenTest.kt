/*
 * Drives the home screen under Robolectric the way a user would: it launches through the splash,
 * taps tiles and toolbar buttons, then checks which activity starts next, which dialog shows and
 * what lands in the preferences. Each test starts from a reset database and reset HomeRig state,
 * with Providers started. It resets HomeRig again afterwards, because the preference store and the
 * BillingStandIn answer outlive a test. The purchase tests change the network state and the
 * BillingStandIn answer between taps, so the order of steps inside a test decides which dialog
 * appears.
 */
package home

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import billing.BillingStandIn
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.CreateStoryActivity
import com.quaroria.sunrisesunsetalarm.activities.DemoActivity
import com.quaroria.sunrisesunsetalarm.activities.MainActivity
import com.quaroria.sunrisesunsetalarm.activities.RelaxActivity
import com.quaroria.sunrisesunsetalarm.activities.ReminderListActivity
import com.quaroria.sunrisesunsetalarm.activities.SettingActivity
import com.quaroria.sunrisesunsetalarm.activities.SplashActivity
import com.quaroria.sunrisesunsetalarm.application.BaseApplication
import home.HomeRig.click
import home.HomeRig.context
import home.HomeRig.dialog
import home.HomeRig.dialogView
import home.HomeRig.idle
import home.HomeRig.prefs
import home.HomeRig.started
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Providers
import testsupport.TestDb
import utils.ActivityUtils
import utils.IconResources

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun setUp() {
        TestDb.reset()
        HomeRig.reset()
        Providers.start()
    }

    @After
    fun tearDown() = HomeRig.reset()

    /**
     * Records the Play Store package as both installer and initiator. The splash turns this into
     * IS_FROM_PLAY_STORE, which decides whether the in-app button shows, as the later tests check.
     */
    private fun installedByPlayStore() =
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, PLAY, PLAY)

    /** As the launcher does: the splash, then the home screen it opens. */
    private fun launchHome(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the main looper three seconds ahead so the splash's timed work has started the home
        // screen; started then pops that intent.
        idle(3)
        // MainActivity is built from the splash's own intent, so it gets whatever extras the
        // splash put there.
        return Robolectric.buildActivity(MainActivity::class.java, started(splash)).setup().get().also { idle() }
    }

    @Test
    fun splashThenHomeTilesSettingsAndExit() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Sunrise Sunset Alarm", splash.binding.tvSplashName.text.toString())
        assertEquals("Version 1.0", splash.binding.tvAppVersion.text.toString())
        idle(3)
        val home = Robolectric.buildActivity(MainActivity::class.java, started(splash)).setup().get()
        val b = home.binding
        // started pops the next started activity, so each assertion sees only the intent produced
        // by its own click.
        for ((view, screen) in listOf(
            b.reminder to ReminderListActivity::class.java,
            b.relax to RelaxActivity::class.java,
            b.myStory to CreateStoryActivity::class.java,
            b.toolbar.settingsButton to SettingActivity::class.java
        )) {
            click(view)
            assertEquals(screen.name, started(home)!!.component!!.className)
        }
        // The sun tile enters the permission chain: first the location request
        click(b.sunriseSunset)
        // The sun tile starts no screen. It asks for permissions with request code 1010 and the
        // list from IconResources.locationPermissions.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(1010, request.requestCode)
        assertArrayEquals(IconResources.locationPermissions(), request.requestedPermissions)

        // Back does not finish at once; it opens an exit dialog, and only that dialog's tvYes
        // finishes the activity.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(home.isFinishing)
        click(dialogView(R.id.tvYes))
        assertTrue(home.isFinishing)
    }

    @Test
    fun rateAndBuyAdFreeFromTheHomeToolbar() {
        installedByPlayStore()
        val home = launchHome()
        val inApp = home.binding.toolbar.inAppButton
        // Visible only because installedByPlayStore ran before the launch.
        assertEquals(View.VISIBLE, inApp.visibility)

        click(home.binding.toolbar.rateButton)
        click(dialogView(R.id.tvRateUs))
        // The rate dialog's rate-us button opens the market URI for this package.
        assertEquals("market://details?id=${home.packageName}", started(home)!!.dataString)

        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // With the default network inactive, the buy tap shows the dialog that has ivClose. It is
        // dismissed so the next dialog() lookup finds the buy dialog instead.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        click(inApp)
        assertTrue(dialog().findViewById<View>(R.id.ivClose) != null) // the no-network dialog
        dialog().dismiss()

        shadowOf(connectivity).setDefaultNetworkActive(true)
        // An active network is not enough on its own: online also gives it the internet
        // capability, and only then does the buy dialog come up.
        HomeRig.online()
        click(inApp)
        click(dialogView(R.id.tvBuy))
        // Billing answers unpaid: nothing stored, ads stay on, the offer stays
        assertFalse(prefs.getBoolean("REMOVE_ADS_KEY", false))
        assertTrue(ActivityUtils.isAdsEnabled())
        assertEquals(View.VISIBLE, inApp.visibility)

        // A pending answer stores IS_PURCHASE_PENDING and shows the pending dialog, yet ads stay
        // enabled.
        BillingStandIn.setPurchase(BillingStandIn.Purchase.PENDING)
        click(inApp)
        click(dialogView(R.id.tvBuy))
        assertTrue(prefs.getBoolean("IS_PURCHASE_PENDING", false))
        assertPendingDialog()
        assertTrue(ActivityUtils.isAdsEnabled())
    }

    private fun assertPendingDialog() {
        // The cast fails the test if the newest dialog is not an AppCompat AlertDialog. The title
        // is read from AppCompat's alertTitle view.
        val pending = dialog() as AlertDialog
        assertTrue(pending.isShowing)
        assertEquals(
            context.getString(R.string.pending_purchase_title),
            pending.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
    }

    @Test
    fun inAppButtonAndPurchaseFollowTheStoredFlags() {
        // Not installed by the Play Store: the splash records it, the offer is hidden
        var home = launchHome()
        // The default here is true, so this passes only if the splash actually wrote false.
        assertFalse(prefs.getBoolean("IS_FROM_PLAY_STORE", true))
        assertEquals(View.GONE, home.binding.toolbar.inAppButton.visibility)

        installedByPlayStore()
        // The pending flag is stored before launching, so MainActivity shows the pending dialog
        // while it is being created.
        prefs.edit().putBoolean("IS_PURCHASE_PENDING", true).commit()
        home = launchHome()
        assertTrue(prefs.getBoolean("IS_FROM_PLAY_STORE", false))
        assertEquals(View.VISIBLE, home.binding.toolbar.inAppButton.visibility)
        assertPendingDialog() // shown on create while a purchase is pending
        dialog().dismiss()

        // Bought (a test's own billing answer): stored, offer and banner gone
        HomeRig.online()
        // A purchased answer clears the pending flag, sets REMOVE_ADS_KEY, hides the offer and the
        // ad container, and makes IconResources.isPremium true.
        BillingStandIn.setPurchase(BillingStandIn.Purchase.PURCHASED)
        click(home.binding.toolbar.inAppButton)
        click(dialogView(R.id.tvBuy))
        assertTrue(prefs.getBoolean("REMOVE_ADS_KEY", false))
        assertFalse(prefs.getBoolean("IS_PURCHASE_PENDING", true))
        assertEquals(View.GONE, home.binding.toolbar.inAppButton.visibility)
        assertEquals(View.GONE, home.binding.ads.adContainer.visibility)
        assertTrue(IconResources.isPremium())
    }

    @Test
    fun statusChangeScreenShowsStoredDataAndItsButtons() {
        // With isStatusChanged set and a stored changeStatus JSON, the home screen finishes on
        // create and starts DemoActivity. The demo screen splits buttonText on "##", so "New
        // app##Install" becomes the title "New app" and the navigate text "Install".
        val url = "https://play.google.com/store/apps/details?id=com.example.moved"
        // appLogo points at a drawable inside this package, so the logo can load without a
        // network.
        prefs.edit().putBoolean("isStatusChanged", true).putString(
            "AD_DATA_RESPONSE",
            """{"changeStatus":{"appLogo":"android.resource://${context.packageName}/drawable/img_splash","description":"We have moved","buttonText":"New app##Install","playStoreUrl":"$url"}}"""
        ).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(home.isFinishing)
        val demo = Robolectric.buildActivity(DemoActivity::class.java, started(home)).setup().get()
        val b = demo.binding
        assertEquals("We have moved", b.tvDescription.text.toString())
        assertEquals("New app", b.tvButtonTitle.text.toString())
        assertEquals("Install", b.tvNavigate.text.toString())
        // Glide loads the logo on its own threads
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds, sleeping 20 ms and idling the main looper each round so
        // Glide's result can be delivered.
        while (b.ivAppLogo.drawable == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(b.ivAppLogo.drawable != null)

        // Navigate opens the stored playStoreUrl as an ACTION_VIEW intent.
        click(b.tvNavigate)
        val store = started(demo)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(url, store.dataString)

        click(b.tvSkip)
        assertTrue(demo.isFinishing)
        // Home opened from this screen does not send the user back to it
        val again = Robolectric.buildActivity(MainActivity::class.java, started(demo)).setup().get()
        // Building the home screen from the demo's intent must not finish it again.
        assertFalse(again.isFinishing)
    }

    @Test
    fun adsGoThroughTheStandInAndShowNothing() {
        // Ads are enabled, but nothing loads here, so the container is only checked to be anything
        // other than visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        idle()
        assertTrue(ActivityUtils.isAdsEnabled())
        assertNotEquals(View.VISIBLE, home.binding.ads.adContainer.visibility)
        // The app went to the background: the app-open ad is tried on the next resume
        (home.application as BaseApplication).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        // Pausing and resuming must leave the activity resumed after the app-open attempt.
        controller.pause().resume()
        idle()
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        // Interstitial before another screen: none loads, the screen opens at once
        click(home.binding.relax)
        // No interstitial loads, so the click opens RelaxActivity right away.
        assertEquals(RelaxActivity::class.java.name, started(home)!!.component!!.className)
    }

    private companion object {
        /**
         * The Play Store's package name, used as the install source.
         */
        const val PLAY = "com.android.vending"
    }
}
