// Stand-in for the Mobile Ads SDK's FullScreenContentCallback, which is not available here.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    /** The user closed the full-screen ad. */
    open fun onAdDismissedFullScreenContent() {}
}
