// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener, which is not available here.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
