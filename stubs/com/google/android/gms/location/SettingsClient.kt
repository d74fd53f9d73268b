// Stand-in for Play services' SettingsClient and the location settings request and response
// (see LocationServices.kt): the settings are met when a location provider is on.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (enabledProviders(locationManager).isNotEmpty()) {
            Tasks.forResult(LocationSettingsResponse())
        } else {
            // Play services fails with a resolvable RESOLUTION_REQUIRED exception here; this stub
            // gives a plain ApiException with ERROR.
            Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "Location is off")))
        }
    }
}

class LocationSettingsRequest private constructor() {
    class Builder {
        fun addLocationRequest(request: LocationRequest) = this

        fun setAlwaysShow(show: Boolean) = this

        fun build() = LocationSettingsRequest()
    }
}

class LocationSettingsResponse internal constructor()
