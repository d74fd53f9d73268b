/*
 * Declares the backend's HTTP endpoints for Retrofit. Each suspend method becomes a GET request to
 * a PHP script, with its arguments sent as query parameters. Any response body is converted into a
 * list of model objects.
 */
package rs.jalrolix.customer.apiservice

import retrofit2.http.GET
import retrofit2.http.Query
import rs.jalrolix.customer.model.LoginResponse
import rs.jalrolix.customer.model.MarkerResponse
import rs.jalrolix.customer.model.MessageResponse

/**
 * The backend's calls, relative to the base URL from NetworkModule.
 */
interface TaxiApiService {

    /**
     * Answers with a list rather than a single object. Retrofit leaves a null username or password
     * out of the query.
     */
    @GET("login.php")
    suspend fun login(
        @Query("company") company: Int,
        @Query("username") username: String?,
        @Query("password") password: String?
    ): List<LoginResponse>

    /**
     * Only the user id is sent; MapViewModel flips its own copy of the status after this returns
     * without throwing.
     */
    @GET("changeStatus.php")
    suspend fun changeStatus(@Query("userID") userId: Int)

    @GET("changeMap.php")
    suspend fun changeMap(@Query("userID") userId: Int)

    @GET("getMarkers.php")
    suspend fun getMarkers(@Query("userID") userId: Int): List<MarkerResponse>

    @GET("addGps.php")
    suspend fun addGps(
        @Query("userID") userId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("speed") speed: Double
    )

    @GET("getMessages.php")
    suspend fun getMessages(@Query("userID") userId: Int): List<MessageResponse>

    @GET("changeMessageStatus.php")
    suspend fun changeMessageStatus(@Query("messageID") messageId: Int, @Query("status") status: Int)
}
