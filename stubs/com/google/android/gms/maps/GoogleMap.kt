// Stand-in for Google Maps' GoogleMap (see SupportMapFragment.kt): draws nothing, keeps what is set.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONArray
import org.json.JSONException

class GoogleMap {

    var cameraPosition: CameraPosition? = null
        private set
    val markers = mutableListOf<Marker>()
    var mapStyle: MapStyleOptions? = null
        private set

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markers.add(it) }

    /**
     * A style is a JSON array of rules; anything else is refused and the old style stays.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        try {
            style?.let { JSONArray(it.json) }
        } catch (exception: JSONException) {
            return false
        }
        mapStyle = style
        return true
    }
}
