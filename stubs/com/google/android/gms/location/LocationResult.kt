// Stand-in for Google Play services' LocationResult, which is not available here.
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(private val locations: List<Location>) {
    /** The newest fix of this result. */
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
