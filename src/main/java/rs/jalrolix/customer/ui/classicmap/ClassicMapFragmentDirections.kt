/*
 * Builds the navigation action from the classic map screen to the messages screen, packing the
 * message array into an argument bundle sent with the toMessages action id.
 */
package rs.jalrolix.customer.ui.classicmap

import android.os.Bundle
import androidx.navigation.NavDirections
import rs.jalrolix.customer.R
import rs.jalrolix.customer.model.MessageResponse

class ClassicMapFragmentDirections private constructor() {

    private data class ToMessages(val messages: Array<MessageResponse>) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the array back under the key "messages", so the key must
                // match there.
                result.putParcelableArray("messages", messages)
                
                return result
            }
        override val actionId: Int = R.id.toMessages
    }

    companion object {
        fun toMessages(messages: Array<MessageResponse>): NavDirections =
                ToMessages(messages)
    }
}
