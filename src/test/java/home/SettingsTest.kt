/*
 * Opens SettingActivity with preset preference flags and taps its cards, checking the screen,
 * intent or dialog each one produces. started pops the next started activity, so each card's
 * intent is checked right after its own click. Every test begins and ends with a reset database
 * and HomeRig state. The second test builds a fresh screen for each combination of stored flags.
 */
package home

import android.content.Intent
import android.view.View
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.LicenseDetailActivity
import com.quaroria.sunrisesunsetalarm.activities.SettingActivity
import home.HomeRig.click
import home.HomeRig.context
import home.HomeRig.dialogView
import home.HomeRig.prefs
import home.HomeRig.started
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        TestDb.reset()
        HomeRig.reset()
        Providers.start()
    }

    @After
    fun tearDown() = HomeRig.reset()

    @Test
    fun settingsCardsOpenWhatTheyOffer() {
        // The Play Store flag is set up front, so cvInApp is visible later on.
        prefs.edit().putBoolean("IS_FROM_PLAY_STORE", true).commit()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.binding
        val store = "market://details?id=${context.packageName}"

        click(b.cvLicenses)
        // The licence screen is built from the intent the card started. It must load the bundled
        // HTML asset into wvAll.
        val licences = Robolectric.buildActivity(LicenseDetailActivity::class.java, started(settings)).setup().get()
        assertEquals(context.getString(R.string.license_credits), licences.binding.tvToolbarTitle.text.toString())
        assertEquals(
            "file:///android_asset/license/open_source_licenses.html",
            shadowOf(licences.binding.wvAll).lastLoadedUrl
        )
        // ivSettings on the licence screen acts as its back button and finishes it.
        click(licences.binding.ivSettings)
        assertTrue(licences.isFinishing)

        click(b.cvRateApp)
        click(dialogView(R.id.tvRateUs))
        assertEquals(store, started(settings)!!.dataString)

        // Sharing wraps an ACTION_SEND intent in a chooser. Its text must end with this package's
        // store path.
        click(b.cvShareApp)
        val chooser = started(settings)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${context.packageName}"))

        click(b.cvPrivacy)
        val privacy = started(settings)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(context.getString(R.string.privacy_policy_url), privacy.dataString)

        // Check-update opens the same market URI as rating the app.
        click(b.cvCheckUpdate)
        assertEquals(store, started(settings)!!.dataString)

        assertEquals(View.VISIBLE, b.cvInApp.visibility)
        HomeRig.online()
        click(b.cvInApp)
        // The !! in dialogView throws if tvBuy is missing, so this call alone proves the buy
        // dialog is up.
        dialogView(R.id.tvBuy) // the buy dialog is up
        dialogView(R.id.tvCancel).performClick()

        // Consent: the stand-in has no form; the screen stays, still without an ad
        click(b.cvConsent)
        // Consent must leave the screen open and the ad container not visible.
        assertFalse(settings.isFinishing)
        assertNotEquals(View.VISIBLE, b.rlAds.adContainer.visibility)

        click(b.tbMain.ivBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun removeAdsCardFollowsTheStoredFlags() {
        // Two cases: not from the Play Store and not bought, then from the Play Store and already
        // bought. Either way, both the card and the ad container are gone.
        for ((fromPlayStore, removed) in listOf(false to false, true to true)) {
            prefs.edit().putBoolean("IS_FROM_PLAY_STORE", fromPlayStore).putBoolean("REMOVE_ADS_KEY", removed).commit()
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            assertEquals(View.GONE, settings.binding.cvInApp.visibility)
            assertEquals(View.GONE, settings.binding.rlAds.adContainer.visibility)
        }
    }
}
