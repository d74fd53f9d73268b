/*
 * Forwards each call to the injected TaxiApiService from a suspend function, passing the arguments
 * through unchanged and either returning the service's result or discarding it.
 */
package rs.jalrolix.customer.repository

import javax.inject.Inject

import rs.jalrolix.customer.apiservice.TaxiApiService
import rs.jalrolix.customer.model.LoginResponse
import rs.jalrolix.customer.model.MarkerResponse
import rs.jalrolix.customer.model.MessageResponse

class TaxiRepository @Inject constructor(private val api: TaxiApiService) {

    /**
     * Keeps only the first element of the service's login result; first() throws
     * NoSuchElementException when that result is empty.
     */
    suspend fun login(company: Int, username: String?, password: String?): LoginResponse =
        api.login(company, username, password).first()

    /**
     * Any value returned by api.changeStatus is discarded, as it is in changeMap, addGps and
     * changeMessageStatus.
     */
    suspend fun changeStatus(userId: Int) {
        api.changeStatus(userId)
    }

    suspend fun changeMap(userId: Int) {
        api.changeMap(userId)
    }

    suspend fun getMarkers(userId: Int): List<MarkerResponse> =
        api.getMarkers(userId)

    suspend fun addGps(userId: Int, latitude: Double, longitude: Double, speed: Double) {
        api.addGps(userId, latitude, longitude, speed)
    }

    suspend fun getMessages(userId: Int): List<MessageResponse> =
        api.getMessages(userId)

    suspend fun changeMessageStatus(messageId: Int, status: Int) {
        api.changeMessageStatus(messageId, status)
    }
}
