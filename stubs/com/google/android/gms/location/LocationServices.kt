// Stand-in for Play services' fused location and settings clients (Google Play services can't be
// had here): works on Android's own LocationManager.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)
}
