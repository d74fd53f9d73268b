// Stand-in for Google Maps' model classes LatLng and CameraPosition (see ../SupportMapFragment.kt).
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
