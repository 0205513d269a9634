// Stand-in for Google Play services' LocationRequest, which is not available here. Only the
// builder and the older create() + setters that the app calls.
package com.google.android.gms.location

class LocationRequest private constructor() {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    /** Wanted time between fixes, ms. */
    var interval: Long = 3_600_000L
    /** Fastest rate at which fixes are taken, ms. */
    var fastestInterval: Long = 600_000L
    var minUpdateDistanceMeters: Float = 0f
        private set
    var granularity: Int = Granularity.GRANULARITY_PERMISSION_LEVEL
        private set
    var waitForAccurateLocation: Boolean = false
        private set

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateDistanceMeters = 0f
        private var granularity = Granularity.GRANULARITY_PERMISSION_LEVEL
        private var waitForAccurateLocation = false

        fun setMinUpdateDistanceMeters(meters: Float): Builder = apply { minUpdateDistanceMeters = meters }

        fun setGranularity(granularity: Int): Builder = apply { this.granularity = granularity }

        fun setWaitForAccurateLocation(wait: Boolean): Builder = apply { waitForAccurateLocation = wait }

        fun build(): LocationRequest = LocationRequest().also {
            it.priority = priority
            it.interval = intervalMillis
            it.fastestInterval = intervalMillis
            it.minUpdateDistanceMeters = minUpdateDistanceMeters
            it.granularity = granularity
            it.waitForAccurateLocation = waitForAccurateLocation
        }
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        @Deprecated("Use LocationRequest.Builder")
        fun create(): LocationRequest = LocationRequest()
    }
}
