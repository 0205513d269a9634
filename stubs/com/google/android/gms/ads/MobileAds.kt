// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not available here. No ad
// is ever loaded or shown.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Answers at once: there are no ad networks to start. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}
