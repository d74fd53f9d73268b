/*
 * Shows a list of messages, each row with its arrival text, message body and accept and decline
 * buttons that pass the row's message to callbacks the caller supplies. The adapter inflates one
 * binding per view holder and binds each row by position from the list it was given, which it
 * never changes.
 */
package rs.jalrolix.customer.ui.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rs.jalrolix.customer.R
import rs.jalrolix.customer.databinding.ItemMessageBinding
import rs.jalrolix.customer.model.MessageResponse

class MessagesAdapter(
    private val list: List<MessageResponse>,
    private val onAcceptTap: (MessageResponse) -> Unit,
    private val onDeclineTap: (MessageResponse) -> Unit
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    inner class MessageViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MessageResponse
        ) = with (binding) {
            // A null date becomes an empty string, so the formatted text is still built instead of
            // showing "null".
            contentPlaceholder.text = root.context.getString(R.string.message_description_arrived, item.date ?: "")
            content.text = item.message
            // Listeners are set again on every bind, so a recycled row reports the item it
            // currently shows, not an earlier one.
            acceptBtn.setOnClickListener { onAcceptTap(item) }
            declineBtn.setOnClickListener { onDeclineTap(item) }
        }
    }
}
