// Stand-in for the Mobile Ads SDK's AdSize, which is not available here.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** Standard banner, 320x50 dp. */
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
