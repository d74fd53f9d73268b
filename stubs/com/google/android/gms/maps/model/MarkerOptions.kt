// Stand-in for Google Maps' MarkerOptions and Marker (see ../SupportMapFragment.kt).
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }
}

class Marker(val options: MarkerOptions)
