/*
 * Keeps the open messages in a StateFlow and sends each answer to the backend. accept and decline
 * share answer, which posts the status on the IO dispatcher and only then removes the message by
 * id. The flow then emits a shorter list, which MessagesFragment redraws or closes on.
 */
package rs.jalrolix.customer.ui.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rs.jalrolix.customer.model.MessageResponse
import rs.jalrolix.customer.repository.TaxiRepository

/**
 * Activity-scoped, so the map screens can hand new messages to the dialog that is already shown.
 */
@HiltViewModel
class MessagesViewModel @Inject constructor(private val repository: TaxiRepository) : ViewModel() {

    private val _messages = MutableStateFlow<List<MessageResponse>>(emptyList())
    val messages: StateFlow<List<MessageResponse>> get() = this._messages

    fun setMessages(messages: List<MessageResponse>) = _messages.update { messages }

    fun accept(message: MessageResponse) = answer(message, STATUS_ACCEPTED)

    fun decline(message: MessageResponse) = answer(message, STATUS_DECLINED)

    /**
     * The message leaves the list only once the backend has stored the answer.
     */
    private fun answer(message: MessageResponse, status: Int) {
        // A message whose id is missing or not a number is ignored and stays listed.
        val messageId = message.messageID?.toIntOrNull() ?: return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { repository.changeMessageStatus(messageId, status) }
                // Filters on the id text, so every entry sharing that id leaves together.
                _messages.update { list -> list.filter { it.messageID != message.messageID } }
            } catch (exception: Exception) {
                // The message stays listed and can be answered again.
                println("Unable to answer the message: ${exception.message}")
            }
        }
    }

    companion object {
        /**
         * Sent as the status query parameter of changeMessageStatus.
         */
        const val STATUS_ACCEPTED = 1
        const val STATUS_DECLINED = 2
    }
}
