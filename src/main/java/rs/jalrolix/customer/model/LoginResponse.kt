/*
 * Holds a login reply; each field is a nullable String that defaults to null.
 */
package rs.jalrolix.customer.model

data class LoginResponse(
    val error: String? = null,
    val userID: String? = null,
    val map: String? = null,
    val coo: String? = null,
    val zoom: String? = null,
    val name: String? = null,
    val available: String? = null
)
