/*
 * Shows a login form that passes the company id, user id and password to LoginViewModel, and opens
 * the map screen either in onCreate, when a session is already running, or when the view model's
 * state reports a successful login. Three suspend handlers are passed to launchRepeating in
 * onViewCreated, and each watches one non-null field of viewModel.state to drive navigation, the
 * busy indicators or a Snackbar. A login is attempted only when isInternetAvailable reports a
 * connection. Otherwise an alert is shown whose negative button finishes the activity.
 */
package rs.jalrolix.customer.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import rs.jalrolix.customer.R
import rs.jalrolix.customer.databinding.FragmentLoginBinding
import rs.jalrolix.customer.extensions.isInternetAvailable
import rs.jalrolix.customer.extensions.launchRepeating
import rs.jalrolix.customer.extensions.openEmailApp
import rs.jalrolix.customer.extensions.safeNavigate
import rs.jalrolix.customer.extensions.showAlert

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used after onCreateView has
     * assigned it.
     */
    private val binding: FragmentLoginBinding get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // skip the login screen when a session is already active
        val isSessionStillRunning = runBlocking {
            // runBlocking waits for the suspend call to return, so its Boolean can decide
            // navigation inside onCreate.
            viewModel.getLoggedIn()
        }
        if (isSessionStillRunning) {
            findNavController().safeNavigate(LoginFragmentDirections.toMap())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler collects the state flow without returning, which is why each one is handed
        // over as a separate function reference.
        launchRepeating(
            ::handleLoginSuccess,
            ::handleProcessing,
            ::handleErrorMessage,
        )

        binding.loginBtn.setOnClickListener {
            // first check whether the device has internet or not
            if (requireContext().isInternetAvailable()) {
                // The three fields are sent as raw text, with no trimming or validation, so empty
                // input reaches login unchanged.
                val companyId = binding.companyIdField.text.toString()
                val userId = binding.userIdeField.text.toString()
                val password = binding.passwordField.text.toString()
                viewModel.login(companyId, userId, password)
            } else {
                // no internet
                showNoInternetAlert()
            }
        }

        binding.requestLogin.setOnClickListener {
            openEmailApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Makes the same resetErrorState call that handleErrorMessage makes after showing a
        // message.
        viewModel.resetErrorState()
    }

    private suspend fun handleLoginSuccess() {
        // States whose loginSuccess is null are dropped, and distinctUntilChanged turns repeated
        // true values into a single navigation. A false value does nothing.
        viewModel.state
            .mapNotNull { it.loginSuccess }
            .distinctUntilChanged()
            .collect { loginSuccess ->
                if (loginSuccess) {
                    findNavController().safeNavigate(
                        LoginFragmentDirections.toMap()
                    )
                }
            }
    }

    private suspend fun handleProcessing() {
        viewModel.state
            .mapNotNull { it.processing }
            .distinctUntilChanged()
            .collect { processing ->
                binding.requestLogin.isEnabled = !processing
                // While processing is true, both buttons are disabled and the progress bar is
                // visible, so a second login cannot be sent mid-request.
                binding.loginBtn.isEnabled = !processing
                binding.progressBar.visibility = if (processing) View.VISIBLE else View.GONE
            }
    }

    private suspend fun handleErrorMessage() {
        viewModel.state
            .mapNotNull { it.errorMessage }
            .distinctUntilChanged()
            .collect { message ->
                if (message.isNullOrEmpty()) return@collect
                Snackbar.make(
                    requireView(),
                    message,
                    Snackbar.LENGTH_LONG
                ).show()
                viewModel.resetErrorState()
            }
    }

    private fun showNoInternetAlert() {
        // With cancelable set, dismissing the dialog leaves the user on the login screen, while
        // the negative button closes the activity.
        requireContext().showAlert(
            R.string.no_internet_title,
            R.string.no_internet_message,
            R.string.negative_button,
            negativeAction = {
                requireActivity().finish()
            },
            cancelable = true
        )
    }
}
