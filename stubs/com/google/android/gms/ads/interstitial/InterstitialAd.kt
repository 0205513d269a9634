// Stand-in for the Mobile Ads SDK's InterstitialAd, which is not available here. Loading always
// fails with "no fill", so no interstitial ever shows.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ads here"))
        }
    }
}
