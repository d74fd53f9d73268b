/*
 * Holds marker data; the coordinates are nullable Strings, while available is a nullable Int.
 */
package rs.jalrolix.customer.model

data class MarkerResponse(
    val latitude: String? = null,
    val longitude: String? = null,
    val userID: String? = null,
    val icon: String? = null,
    val available: Int? = null
)
