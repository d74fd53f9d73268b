/*
 * Shows the messages held in the activity-scoped MessagesViewModel as a dialog list. The arguments
 * seed the ViewModel only on first creation. Once the view exists, handleMessages runs through
 * launchRepeating, rebuilding the adapter for each new list and dismissing the dialog when the
 * list is empty.
 */
package rs.jalrolix.customer.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import rs.jalrolix.customer.databinding.FragmentMessagesBinding
import rs.jalrolix.customer.extensions.launchRepeating
import rs.jalrolix.customer.model.MessageResponse

/**
 * The nav_messages dialog: lists the dispatch messages handed in as "messages" and closes once
 * every one is answered.
 */
@AndroidEntryPoint(DialogFragment::class)
class MessagesFragment : Hilt_MessagesFragment() {

    private var _binding: FragmentMessagesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel: MessagesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the ViewModel already holds the list, possibly with answered messages
        // removed, which reloading the arguments would bring back.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val messages = requireArguments().getParcelableArray("messages")
            // Missing arguments give an empty list, which closes the dialog as soon as it is
            // collected.
            viewModel.setMessages(messages.orEmpty().map { it as MessageResponse })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchRepeating(::handleMessages)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private suspend fun handleMessages() {
        viewModel.messages.collect { messages ->
            if (messages.isEmpty()) {
                dismiss()
                return@collect
            }
            // A new adapter for each list. accept and decline go to the ViewModel, whose removal
            // of the answered message causes the next emission.
            binding.messagesList.adapter = MessagesAdapter(messages, viewModel::accept, viewModel::decline)
        }
    }
}
