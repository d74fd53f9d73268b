/*
 * Holds the map screen's state in one StateFlow of UiModel, which every action updates by copying.
 * Two loops started in init run for the ViewModel's life: one refreshes the clock text each
 * second, and the other polls for messages every five seconds while a user id is stored. The other
 * calls read the saved session, call TaxiRepository on the IO dispatcher, and on success update
 * the store and the state. Failures are printed and leave the state as it was.
 */
package rs.jalrolix.customer.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import rs.jalrolix.customer.datastore.DataStoreRepository
import rs.jalrolix.customer.location.GeoLocationManager
import rs.jalrolix.customer.model.MarkerResponse
import rs.jalrolix.customer.model.MessageResponse
import rs.jalrolix.customer.repository.TaxiRepository

@HiltViewModel
class MapViewModel @Inject constructor(
    private val repository: TaxiRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val geoLocationManager: GeoLocationManager,
) : ViewModel() {

    private val _state = MutableStateFlow(UiModel())
    /**
     * Exposed read-only. A StateFlow collector sees only the latest value, so updates made in
     * quick succession can merge into one.
     */
    val state: StateFlow<UiModel> get() = this._state

    init {
        // The action button shows the time, refreshed every second.
        viewModelScope.launch {
            while (true) {
                // A new formatter is built on each tick and uses the current default locale; 9:05
                // in the morning shows as 09:05.
                _state.update { it.copy(currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())) }
                delay(CLOCK_INTERVAL_MILLISECONDS)
            }
        }
        // Unanswered dispatch messages are polled for as long as a user is logged in.
        viewModelScope.launch {
            while (true) {
                // Read on every pass, so polling starts after a login and pauses once the stored
                // id no longer parses, without restarting the loop.
                val userId = userId()
                if (userId != null) {
                    try {
                        val messages = withContext(Dispatchers.IO) { repository.getMessages(userId) }
                        // An empty answer leaves the previous list in place.
                        if (messages.isNotEmpty()) _state.update { it.copy(messages = messages) }
                    } catch (exception: Exception) {
                        // The failure is printed and the loop goes on to its next wait.
                        println("Unable to get messages: ${exception.message}")
                    }
                }
                delay(MESSAGES_POLL_INTERVAL_MILLISECONDS)
            }
        }
    }

    /**
     * Keeps only the clock and the status, so a new map view reacts to fresh values alone.
     */
    fun resetStates() = _state.update { UiModel(status = it.status, currentTime = it.currentTime) }

    fun setGoogleMap(googleMap: GoogleMap?) = _state.update { it.copy(googleMap = googleMap) }

    /**
     * Reads all saved settings in one coroutine and publishes them in a single state update.
     */
    fun getMapData() {
        viewModelScope.launch {
            dataStoreRepository.apply {
                // Coordinates are stored as text: surrounding spaces are trimmed and unparseable
                // text becomes null, so " 44.8 " gives 44.8.
                val latitude = getString("latitude")?.trim()?.toDoubleOrNull()
                val longitude = getString("longitude")?.trim()?.toDoubleOrNull()
                // Both parts must parse; otherwise coordinates stay null rather than holding half
                // a position.
                val coordinates = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
                val mapData = UiModel.MapData(coordinates, getString("zoom"))
                // A missing available flag counts as busy through statusOf.
                val status = statusOf(getBoolean("available"))
                // Style 0 applies when none was stored.
                val mapStyle = getInt("mapStyle") ?: 0
                val companyName = getString("companyName")
                _state.update {
                    it.copy(mapData = mapData, status = status, mapStyle = mapStyle, companyName = companyName)
                }
            }
        }
    }

    fun getMarkers() {
        viewModelScope.launch {
            // Without a parseable user id nothing is fetched and the state keeps its markers.
            val userId = userId() ?: return@launch
            val markers = try {
                withContext(Dispatchers.IO) { repository.getMarkers(userId) }
            } catch (exception: Exception) {
                println("Unable to get markers: ${exception.message}")
                return@launch
            }
            // The whole list is published first, then each entry in turn through the marker field.
            _state.update { it.copy(markers = markers) }
            markers.forEach { marker ->
                _state.update { it.copy(marker = markerOf(marker)) }
                // Lets the collector take each marker before the next one replaces it.
                yield()
            }
        }
    }

    /**
     * Flips the status between ACTIVE and BUSY only after the backend call returns, then saves it
     * as the available flag.
     */
    fun changeStatus() {
        viewModelScope.launch {
            val userId = userId() ?: return@launch
            try {
                withContext(Dispatchers.IO) { repository.changeStatus(userId) }
                // The new value comes from the current state, not the backend. A null status,
                // before getMapData has run, flips to ACTIVE.
                val status = if (_state.value.status == UiModel.Status.ACTIVE) UiModel.Status.BUSY else UiModel.Status.ACTIVE
                // Stored as true exactly when ACTIVE, which statusOf reads back the same way on
                // the next getMapData.
                dataStoreRepository.putBoolean("available", status == UiModel.Status.ACTIVE)
                _state.update { it.copy(status = status) }
            } catch (exception: Exception) {
                println("Unable to change status: ${exception.message}")
            }
        }
    }

    fun changeMapStyle() {
        viewModelScope.launch {
            val userId = userId() ?: return@launch
            try {
                withContext(Dispatchers.IO) { repository.changeMap(userId) }
                // Any style other than 0, including null before getMapData, becomes 0, and 0
                // becomes 1.
                val mapStyle = if (_state.value.mapStyle == 0) 1 else 0
                dataStoreRepository.putInt("mapStyle", mapStyle)
                _state.update { it.copy(mapStyle = mapStyle) }
            } catch (exception: Exception) {
                println("Unable to change map style: ${exception.message}")
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Tracking stops first, so no further fixes are uploaded for the user being logged
            // out.
            geoLocationManager.stopLocationTracking()
            // An empty user id is what LoginViewModel.getLoggedIn reads as logged out.
            dataStoreRepository.putString("userId", "")
            // Nothing here sets this back except resetStates, which builds a state without it.
            _state.update { it.copy(logout = true) }
        }
    }

    fun hasLocationPermission() = geoLocationManager.hasLocationPermission()

    fun isLocationEnabled() = geoLocationManager.isLocationEnabled()

    /**
     * Sends every location fix to the backend as the driver's position and speed.
     */
    fun startTrackingLocation() {
        geoLocationManager.startLocationTracking(object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation ?: return
                // Each fix starts its own coroutine, so uploads can overlap when the network is
                // slower than the fixes arrive.
                viewModelScope.launch {
                    val userId = userId() ?: return@launch
                    try {
                        withContext(Dispatchers.IO) {
                            // Location speed is a Float in metres per second, widened to Double
                            // for the query.
                            repository.addGps(userId, location.latitude, location.longitude, location.speed.toDouble())
                        }
                    } catch (exception: Exception) {
                        println("Unable to send the location: ${exception.message}")
                    }
                }
            }
        })
    }

    /**
     * Text that is not a whole number reads as null, which every caller treats as no user.
     */
    private suspend fun userId() = dataStoreRepository.getString("userId")?.toIntOrNull()

    /**
     * Every field is nullable, so the empty state and partial updates through copy need no
     * placeholder values.
     */
    data class UiModel(
        val googleMap: GoogleMap? = null,
        val mapData: MapData? = null,
        val status: Status? = null,
        val mapStyle: Int? = null,
        val marker: Marker? = null,
        val markers: List<MarkerResponse>? = null,
        val currentTime: String? = null,
        val logout: Boolean? = null,
        val companyName: String? = null,
        val messages: List<MessageResponse>? = null,
    ) {
        data class MapData(val coordinates: LatLng?, val zoom: String?)

        data class Marker(val markerOptions: MarkerOptions?, val state: MarkerState) {
            enum class MarkerState { ON, OFF }
        }

        enum class Status { ACTIVE, BUSY }
    }

    companion object {
        const val CLOCK_INTERVAL_MILLISECONDS = 1000L
        const val MESSAGES_POLL_INTERVAL_MILLISECONDS = 5000L

        /**
         * A driver stored as available is active; anything else counts as busy.
         */
        fun statusOf(available: Boolean?) = if (available == true) UiModel.Status.ACTIVE else UiModel.Status.BUSY

        /**
         * A marker without a readable position stays OFF, so nothing is drawn for it.
         */
        fun markerOf(marker: MarkerResponse): UiModel.Marker {
            val latitude = marker.latitude?.trim()?.toDoubleOrNull()
            val longitude = marker.longitude?.trim()?.toDoubleOrNull()
            if (latitude == null || longitude == null) return UiModel.Marker(null, UiModel.Marker.MarkerState.OFF)
            // The marker is titled with the response's userID as received.
            val options = MarkerOptions().position(LatLng(latitude, longitude)).title(marker.userID)
            return UiModel.Marker(options, UiModel.Marker.MarkerState.ON)
        }
    }
}
