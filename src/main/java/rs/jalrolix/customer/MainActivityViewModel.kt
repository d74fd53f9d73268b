/*
 * Reads the stored "loggedIn" flag from DataStoreRepository; getLoggedIn suspends and may return
 * null.
 */
package rs.jalrolix.customer

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import rs.jalrolix.customer.datastore.DataStoreRepository

class MainActivityViewModel @Inject constructor(private val dataStoreRepository: DataStoreRepository) : ViewModel(){

    suspend fun getLoggedIn() : Boolean? {
        return dataStoreRepository.getBoolean("loggedIn")
    }
}
