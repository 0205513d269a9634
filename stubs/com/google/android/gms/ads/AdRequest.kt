// Stand-in for the Mobile Ads SDK's AdRequest, which is not available here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        /** Error code of a request that got no ad. */
        const val ERROR_CODE_NO_FILL = 3
    }
}
