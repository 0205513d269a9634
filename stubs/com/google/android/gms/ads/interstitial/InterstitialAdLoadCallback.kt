// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback, which is not available here.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
