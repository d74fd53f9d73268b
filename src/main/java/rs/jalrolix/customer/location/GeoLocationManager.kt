/*
 * Wraps the fused location provider to get high-accuracy updates about every three seconds and to
 * check the device's location settings. Start and stop share the stored callback and a started
 * flag, so repeated starts are ignored until a stop. A single request object drives both the
 * updates and the settings check. A settings problem that can be resolved opens a system dialog
 * whose result returns to the activity under LOCATION_SETTINGS_REQUEST_CODE.
 */
package rs.jalrolix.customer.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

class GeoLocationManager(private val context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private var locationCallback: LocationCallback? = null
    private var startedLocationTracking = false

    companion object {
        /**
         * Request code the activity must match in its result handling to learn the outcome of the
         * settings dialog.
         */
        const val LOCATION_SETTINGS_REQUEST_CODE = 1002
        const val UPDATE_INTERVAL_MILLISECONDS = 3000L
        const val FASTEST_UPDATE_INTERVAL_MILLISECONDS = 2500L
    }

    /**
     * Asks for fixes every 3000 ms, never faster than 2500 ms, with batching capped at one
     * interval; not waiting for an accurate fix lets the first location arrive even if imprecise.
     */
    private val locationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLISECONDS)
            .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_MILLISECONDS)
            .setWaitForAccurateLocation(false)
            .setMaxUpdateDelayMillis(UPDATE_INTERVAL_MILLISECONDS)
            .build()

    fun startLocationTracking(callback: LocationCallback) {
        // A second start, even with a different callback, is ignored; the first callback keeps
        // receiving updates.
        if (!startedLocationTracking) {
            locationCallback = callback
            // Delivers results on the main looper, so the callback runs on the UI thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            startedLocationTracking = true
        }
    }

    fun stopLocationTracking() {
        if (startedLocationTracking && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
            locationCallback = null
            startedLocationTracking = false
        }
    }

    /**
     * Checks only fine location, so a grant of coarse location alone returns false.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun checkLocationSettings(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // On success onSuccess runs; a resolvable failure opens the dialog and calls neither
        // callback, and any other failure calls onFailure.
        task.addOnSuccessListener { onSuccess() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST_CODE)
                    } catch (sendEx: Exception) {
                        // If the dialog cannot be launched, the error is printed and treated as a
                        // plain failure.
                        sendEx.printStackTrace()
                        onFailure()
                    }
                } else {
                    onFailure()
                }
            }
    }
}
