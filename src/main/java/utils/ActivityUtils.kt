package utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quaroria.sunrisesunsetalarm.R

/**
 * Banner and interstitial ads of the screens. Nothing is loaded or shown once ads were removed by
 * purchase, and nothing here holds up navigation.
 */
object ActivityUtils {
    // One preloaded interstitial for the whole app, shown (and dropped) when a screen is left
    private var interstitialAd: InterstitialAd? = null
    private var isInterstitialLoading = false

    /**
     * False once the ad-free purchase is stored (REMOVE_ADS_KEY).
     */
    @JvmStatic
    fun isAdsEnabled(): Boolean =
        !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

    /**
     * Puts a banner into container. The container stays hidden until an ad has loaded, and for
     * good when ads are off.
     */
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
        if (!isAdsEnabled()) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (isAdsEnabled()) container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.visibility = View.GONE
            }
        })
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun hideBanner(activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    /**
     * Loads the interstitial shown by showInterstitial, unless one is loaded or loading already.
     */
    @JvmStatic
    fun loadInterstitial(activity: Activity) {
        if (!isAdsEnabled() || interstitialAd != null || isInterstitialLoading) return
        isInterstitialLoading = true
        InterstitialAd.load(
            activity.applicationContext,
            activity.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isInterstitialLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isInterstitialLoading = false
                    interstitialAd = null
                }
            }
        )
    }

    /**
     * Shows the preloaded interstitial over a screen that is being left; with none loaded nothing
     * happens. The caller still closes its screen itself.
     */
    @JvmStatic
    fun showInterstitial(activity: Activity) {
        val ad = interstitialAd ?: return
        if (!isAdsEnabled()) return
        interstitialAd = null
        ad.show(activity)
    }
}
