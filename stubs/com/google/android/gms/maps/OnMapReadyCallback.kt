// Stand-in for Google Maps' OnMapReadyCallback (see SupportMapFragment.kt).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
