// Stand-in for Play services' FusedLocationProviderClient (see LocationServices.kt): hands the
// LocationManager's fixes of every enabled provider to the callback.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        // Unlike Play services, which fuses sources and honours the priority, it asks each
        // provider enabled at call time, ignoring priority; providers switched on later go unused.
        enabledProviders(locationManager).forEach { provider ->
            locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper)
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

/**
 * The providers that the fused provider draws on and that are switched on.
 */
internal fun enabledProviders(locationManager: LocationManager) =
    listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { locationManager.isProviderEnabled(it) }
