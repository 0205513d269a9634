// Stand-in for Google Play services' FusedLocationProviderClient, which is not available here.
// Fixes come from the platform's GPS and network providers through LocationManager; the caller
// holds the location permissions.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

    /**
     * The newest last known fix of the GPS and network providers; null when there is none.
     */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            providers.filter { it in locationManager.allProviders }
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        )

    /**
     * Live fixes on GPS, or on the network provider while only that one is on. A callback that
     * is already registered is moved to the new request.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        removeLocationUpdates(callback)
        val provider = if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(provider, request.interval, request.minUpdateDistanceMeters, listener, looper)
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
