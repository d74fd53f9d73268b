package rs.jalrolix.customer.datastore

/**
 * Key-value storage of the session; a getter answers null for a key never stored.
 */
interface DataStoreRepository {
    suspend fun putString(key: String, value: String)
    suspend fun putBoolean(key: String, value: Boolean)
    suspend fun putInt(key: String, value: Int)
    suspend fun getString(key: String): String?
    suspend fun getBoolean(key: String): Boolean?
    suspend fun getInt(key: String): Int?
}
