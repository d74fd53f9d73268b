/*
 * Loads a web page for the stored user into a WebView and reacts to the shared map state.
 * onViewCreated points the shared WebViewHelper at this screen's WebView, shows the progress bar
 * while pages load, and starts two collectors through launchRepeating. One collector recolours the
 * activity's action button when the status changes. The other hands each new list of messages to
 * the messages screen, opening that screen if it is not already shown. The action button toggles
 * the status, and onDestroyView resets the activity menu, detaches the WebView and drops the
 * binding.
 */
package rs.jalrolix.customer.ui.classicmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R
import rs.jalrolix.customer.databinding.FragmentClassicMapBinding
import rs.jalrolix.customer.datastore.DataStoreRepository
import rs.jalrolix.customer.extensions.launchRepeating
import rs.jalrolix.customer.extensions.safeNavigate
import rs.jalrolix.customer.helpers.WebViewHelper
import rs.jalrolix.customer.ui.map.MapViewModel
import rs.jalrolix.customer.ui.map.MapViewModel.UiModel.Status
import rs.jalrolix.customer.ui.messages.MessagesViewModel

private const val DEFAULT_URL = "https://www.taxi-app.example/app/play.php?userID="

@AndroidEntryPoint(Fragment::class)
class ClassicMapFragment : Hilt_ClassicMapFragment(R.layout.fragment_classic_map) {

    private var _binding: FragmentClassicMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository
    /**
     * Scoped to the activity, so this is the same MapViewModel instance that other screens observe
     * and change.
     */
    private val viewModel: MapViewModel by activityViewModels()
    private val sharedMessagesViewModel: MessagesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClassicMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WebViewHelper.setWebView(binding.webView)
        // runBlocking holds the calling thread until the user id is read, so the id is known
        // before the URL is built and loaded.
        WebViewHelper.init("https://www.cab-app.example/app/play.php?userID=${runBlocking { dataStoreRepository.getString("userId") }}")
        WebViewHelper.onPageLoading { isLoading ->
            if (isLoading)
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        }

        launchRepeating(
            ::handleObtainedMessages,
            ::handleStatusChange,
        )
        // Posting delays registering the click handler until a later pass of the main thread.
        view.post {
            (activity as? MainActivity)?.onActionButtonClick {
                viewModel.changeStatus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).rebuildMenuWithMapMode()
        // The shared helper must not keep this screen's WebView once the view is gone.
        WebViewHelper.setWebView(null)
        // Clearing the binding releases the view hierarchy; any later binding access throws.
        _binding = null
    }

    suspend fun handleStatusChange() {
        // distinctUntilChanged recolours the button only when the status value changes, not on
        // every state emission such as a message update.
        viewModel.state
            .mapNotNull { it.status }
            .distinctUntilChanged()
            .collect { status ->
                println("Message mira obtained status: $status")
                when (status) {
                    Status.ACTIVE -> (activity as MainActivity).updateActionButtonColor(R.color.green_custom)
                    Status.BUSY -> (activity as MainActivity).updateActionButtonColor(R.color.red_custom)
                }
            }
    }


    suspend fun handleObtainedMessages() {
        viewModel.state
            .mapNotNull { it.messages }
            .distinctUntilChanged()
            .collect { obtainedMessages ->
                val isDialogVisible = findNavController().currentDestination?.id == R.id.nav_messages
                if (isDialogVisible) {
                    sharedMessagesViewModel.setMessages(obtainedMessages)
                } else {
                    findNavController().safeNavigate(
                        ClassicMapFragmentDirections.toMessages(
                            obtainedMessages.toTypedArray()
                        )
                    )
                }
            }
    }

}
