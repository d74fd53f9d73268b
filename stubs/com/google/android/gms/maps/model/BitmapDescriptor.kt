// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory (see ../SupportMapFragment.kt).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
