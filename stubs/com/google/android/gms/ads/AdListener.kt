// Stand-in for the Mobile Ads SDK's AdListener, which is not available here.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
