// Stand-in for Google Play services' Granularity constants, which are not available here.
package com.google.android.gms.location

object Granularity {
    /** Fixes as fine as the granted location permission allows. */
    const val GRANULARITY_PERMISSION_LEVEL = 0
}
