/*
 * Runs the login request on the IO dispatcher and publishes its progress through a StateFlow of
 * UiModel. login first sets processing, then either records an error or stores the session and map
 * settings before setting loginSuccess. getLoggedIn later checks the stored user id.
 */
package rs.jalrolix.customer.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rs.jalrolix.customer.datastore.DataStoreRepository
import rs.jalrolix.customer.repository.TaxiRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: TaxiRepository,
    private val dataStoreRepository: DataStoreRepository,
) : ViewModel() {

    /**
     * Every change goes through update, which applies each copy atomically, so concurrent updates
     * don't overwrite each other.
     */
    private val _state = MutableStateFlow(UiModel())
    val state: StateFlow<UiModel> get() = this._state

    fun login(companyId: String, userId: String, password: String) {
        _state.update {
            it.copy(processing = true)
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // toInt throws NumberFormatException for an empty or non-numeric company id, and
                // the catch below turns it into an error message.
                val loginResponse = repository.login(companyId.toInt(), userId, password)

                // A response without a user id counts as a rejected login, so its error text is
                // shown and nothing is stored.
                if (loginResponse.userID == null) {
                    _state.update {
                        it.copy(
                            processing = false,
                            errorMessage = "Unable to login. Reason: ${loginResponse.error}"
                        )
                    }

                    return@launch
                }

                _state.update { it.copy(companyName = loginResponse.name) }

                // Persist the session and map settings returned by the server
                dataStoreRepository.apply {
                    putString("userId", loginResponse.userID)
                    putString("companyId", companyId)
                    // Splits coo at its comma, so "44.8, 20.4" gives latitude "44.8" and longitude
                    // "20.4". The longitude part is read from after a comma and a space.
                    putString("latitude", (loginResponse.coo ?: "").substringBefore(","))
                    putString("longitude", (loginResponse.coo ?: "").substringAfter(", "))
                    putString("zoom", loginResponse.zoom ?: "")
                    // Only the exact string "1" stores true; null or any other value stores false.
                    putBoolean("available", loginResponse.available == "1")
                    // An empty or non-numeric map value is stored as 0, like a missing one.
                    putInt("mapStyle", loginResponse.map?.toIntOrNull() ?: 0)
                    putString("companyName", loginResponse.name ?: "info@company.example")
                }

                // Set only after the writes above return.
                _state.update {
                    it.copy(loginSuccess = true)
                }

                println("Login success")
            } catch (exception: Exception) {
                _state.update {
                    it.copy(
                        processing = false,
                        errorMessage = "Unable to login. Reason: ${exception.message}"
                    )
                }
            }
        }
    }

    /**
     * True only when a non-empty userId is stored, which login writes after an accepted response.
     */
    suspend fun getLoggedIn(): Boolean {
        return !dataStoreRepository.getString("userId").isNullOrEmpty()
    }

    fun resetErrorState() = _state.update { it.copy(errorMessage = "") }

    data class UiModel(
        val processing: Boolean? = null,
        val loginSuccess: Boolean? = null,
        val errorMessage: String? = null,
        val companyName: String? = null,
    )
}
