// Stand-in for Google Play services' LocationCallback, which is not available here.
package com.google.android.gms.location

abstract class LocationCallback {
    /** Called with each new fix. */
    open fun onLocationResult(result: LocationResult) {}
}
