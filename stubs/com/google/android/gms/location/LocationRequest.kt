// Stand-in for Play services' LocationRequest and Priority (see LocationServices.kt).
package com.google.android.gms.location

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        /**
         * Its setters drop their values, unlike Play services' builder.
         */
        fun setMinUpdateIntervalMillis(millis: Long) = this

        fun setWaitForAccurateLocation(wait: Boolean) = this

        fun setMaxUpdateDelayMillis(millis: Long) = this

        fun build() = LocationRequest(priority, intervalMillis)
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
