// Stand-in for the Mobile Ads SDK's LoadAdError, which is not available here.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
