package com.quaroria.sunrisesunsetalarm.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import billing.BillingStandIn
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.serverad.OnAdLoaded
import interfaces.ActivityCallbacks
import utils.ActivityUtils

/**
 * Base of every screen. It inflates the view binding, sends back presses through
 * handleBackPress, and runs the ad and purchase steps. Each change of the ad or purchase state is
 * reported to the screen through getToolbarCallback().onComplete().
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    /**
     * The screen's callbacks; null for screens that show no ads (alarm, licences).
     */
    protected open fun getToolbarCallback(): ActivityCallbacks? = null

    /**
     * Back press (system back and the toolbar back, which goes through the dispatcher). true lets
     * the screen close; false keeps it, e.g. while a dialog decides.
     */
    protected open fun handleBackPress(): Boolean = true

    /**
     * Read after the screen's own onCreate, so it may depend on the intent. false hides the
     * toolbar include (com.module tbMain).
     */
    open fun shouldShowToolbar(): Boolean = true

    /**
     * true draws the screen behind the status and navigation bars.
     */
    open fun useEdgeToEdge(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEdgeToEdge()) enableEdgeToEdge()
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleBackPress()) finish()
            }
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<View>(com.module.R.id.tbMain)?.visibility =
            if (shouldShowToolbar()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        appOpenManager.showIfAllowed(this)
    }

    /**
     * Starts another screen of the app. With ads on, an interstitial is tried first and the screen
     * opens once it is closed, or at once when none loads.
     */
    fun startScreen(intent: Intent) = showInterstitial { startActivity(intent) }

    /**
     * Loads and shows the screen's full-screen ad (when ads are on) and then tells the listener
     * whether one was shown.
     */
    fun showAds(listener: OnAdLoaded) = showInterstitial { shown -> listener.adLoad(shown) }

    private fun showInterstitial(onDone: (shown: Boolean) -> Unit) {
        if (!ActivityUtils.isAdsEnabled()) {
            onDone(false)
            return
        }
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            onDone(true)
                        }
                    }
                    ad.show(this@BaseActivity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    onDone(false)
                }
            })
    }

    /**
     * Buys "remove ads". A bought product sets REMOVE_ADS_KEY, a pending one IS_PURCHASE_PENDING;
     * a cancelled or unpaid flow stores nothing. The screen is told in every case.
     */
    fun startPurchase() {
        BillingStandIn.purchase(this) { purchase ->
            // The purchase sheet is another app's screen: no app-open ad when coming back.
            setLaunchingExternal(false)
            val editor = AppPref.getInstance().sharedPreferences.edit()
            when (purchase) {
                BillingStandIn.Purchase.PURCHASED ->
                    editor.putBoolean("REMOVE_ADS_KEY", true).putBoolean("IS_PURCHASE_PENDING", false)
                BillingStandIn.Purchase.PENDING -> editor.putBoolean("IS_PURCHASE_PENDING", true)
                BillingStandIn.Purchase.NONE -> {}
            }
            editor.apply()
            getToolbarCallback()?.onComplete()
        }
    }

    /**
     * App-open ad: allowed again when the whole app went to the background (BaseApplication), and
     * tried once on the next resume of any screen.
     */
    class AppOpenManager {
        private var allowed = false

        fun setAllowed(allowed: Boolean) {
            this.allowed = allowed
        }

        fun showIfAllowed(activity: Activity) {
            if (!allowed || !ActivityUtils.isAdsEnabled()) return
            allowed = false
            AppOpenAd.load(activity, activity.getString(R.string.app_open_ad_unit_id), AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        ad.show(activity)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {}
                })
        }
    }

    companion object {
        @JvmField
        var appOpenManager = AppOpenManager()

        /**
         * false keeps the app-open ad off on the next resume: called when coming back from a
         * screen of another app (settings, pickers, chooser, purchase sheet) and over the alarm.
         */
        @JvmStatic
        fun setLaunchingExternal(allowAppOpenAd: Boolean) {
            appOpenManager.setAllowed(allowAppOpenAd)
        }
    }
}
