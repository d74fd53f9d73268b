/*
 * Shows a Google map, connects the host activity's buttons to MapViewModel actions, and applies
 * MapViewModel state to the map and to MainActivity. When the device is online, onViewCreated
 * requests the map and passes eight collectors to launchRepeating. onMapReady then stores the map
 * in the view model and asks for map data and markers. Each collector watches one non-null field
 * of viewModel.state, skips repeated values, and reads the map from state.value.googleMap when a
 * value arrives. onResume either asks for location permission or starts tracking, and
 * onDestroyView clears the stored map.
 */
package rs.jalrolix.customer.ui.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R
import rs.jalrolix.customer.databinding.FragmentHomeBinding
import rs.jalrolix.customer.extensions.isInternetAvailable
import rs.jalrolix.customer.extensions.launchRepeating
import rs.jalrolix.customer.extensions.safeNavigate
import rs.jalrolix.customer.extensions.showAlert

import rs.jalrolix.customer.ui.messages.MessagesViewModel

/**
 * The deprecated systemUiVisibility flags used on devices older than Android 11 fall under this
 * suppression.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint(Fragment::class)
class MapFragment : Hilt_MapFragment(), OnMapReadyCallback {

    private var _binding: FragmentHomeBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    /**
     * This flag limits the permission request to one per fragment instance. The permission dialog
     * pauses and resumes the fragment, so without it every onResume after a denial would launch
     * the request again.
     */
    private var hasAskedPermission = false
    /**
     * Both view models are scoped to the activity, so they outlive this fragment's view and are
     * shared with other fragments.
     */
    private val viewModel: MapViewModel by activityViewModels()
    private val sharedMessagesViewModel: MessagesViewModel by activityViewModels()

    /**
     * The launcher is registered when the fragment is constructed, because registration must
     * happen before the fragment is created. A denial leads to showGPSEnableAlert.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                println("Permission has been granted!")
            } else {
                showGPSEnableAlert()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application context is used here only for the connectivity check.
        val context = requireActivity().applicationContext

        // When the device is offline, the map is never requested and no collectors start; the only
        // path left is the alert that finishes the activity.
        if(context.isInternetAvailable()) {
            viewModel.resetStates()
            (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(this)
            // Each handler collects a StateFlow and never completes by itself.
            launchRepeating(
                ::handleObtainedMarkers,
                ::handleMapDataObtained,
                ::handleStatusChange,
                ::handleMapStyleChange,
                ::handleCurrentTime,
                ::handleLogout,
                ::handleCompanyNameObtained,
                ::handleObtainedMessages
            )
        } else {
            showNoInternetAlert()
        }

        // Hide system bars after view creation
        view.post { hideSystemBars() }
    }


    /**
     * The system bars are restored in onDestroy rather than onDestroyView, so they stay hidden
     * while only the view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        showSystemBars()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).apply {
            showButtons()

            // Set callbacks for the activity buttons
            onActionButtonClick {
                viewModel.changeStatus()
            }

            onMapStyleChangeTapped {
                viewModel.changeMapStyle()
            }

            onLogoutTap {
                viewModel.logout()
            }

        }

        if (viewModel.hasLocationPermission()) {
            // A null context counts as offline here and shows the same alert as disabled location.
            if (viewModel.isLocationEnabled() && context?.isInternetAvailable() == true) {
                viewModel.startTrackingLocation()
            } else {
                showLocationEnableAlert()
            }
        } else {
            // Once permission has been asked and denied, later resumes do nothing until the
            // fragment is recreated.
            if (!hasAskedPermission) {
                hasAskedPermission = true
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so it must not keep the map that belongs to it.
        viewModel.setGoogleMap(null)
        _binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        println("MAP READY: $googleMap")
        // The map is stored before data and markers are requested, so results handled by
        // handleMapDataObtained and handleObtainedMarkers can find it in state.
        viewModel.setGoogleMap(googleMap)
        viewModel.getMapData()
        viewModel.getMarkers()
    }

    private suspend fun handleMapDataObtained() {
        // If no map is stored when mapData changes, the camera move is dropped, and it only
        // happens again when a different mapData arrives.
        viewModel.state.mapNotNull { it.mapData }.distinctUntilChanged().collect { mapData ->
            viewModel.state.value.googleMap?.let { map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapData.coordinates!!, mapData.zoom?.toFloat()!!))
            }
        }
    }

    private suspend fun handleStatusChange() {
        viewModel.state.mapNotNull { it.status }.distinctUntilChanged().collect { status ->
            println("Message sam obtained status: $status")
            // Only ACTIVE and BUSY change the button color; the color is red_custom for BUSY and
            // green_custom for ACTIVE.
            when(status) {
                MapViewModel.UiModel.Status.ACTIVE -> {
                    (activity as MainActivity).updateActionButtonColor(R.color.green_custom)
                }
                MapViewModel.UiModel.Status.BUSY -> {
                    (activity as MainActivity).updateActionButtonColor(R.color.red_custom)
                }
            }
        }
    }

    internal suspend fun handleMapStyleChange() {
        viewModel.state.mapNotNull { it.mapStyle }.distinctUntilChanged().collect { mapStyle ->
            applyMapStyle(mapStyle == 0)
        }
    }

    internal suspend fun handleObtainedMarkers() {
        // Each new marker value whose state is ON and whose options are non-null adds another
        // marker; nothing here removes markers. An equal value emitted twice in a row is added
        // once, but a value that returns after a different one is added again.
        viewModel.state.mapNotNull { it.marker }.distinctUntilChanged().collect { marker ->
            marker.markerOptions?.let { options ->
                if (marker.state == MapViewModel.UiModel.Marker.MarkerState.ON) {
                    viewModel.state.value.googleMap?.let { map ->
                        val markerInstance = map.addMarker(options)
                        println("MARKER: $markerInstance")
                    }
                }
            }
        }
    }

    internal suspend fun handleCurrentTime() {
        // Each distinct time value becomes the action button's text.
        viewModel.state.mapNotNull { it.currentTime }.distinctUntilChanged().collect { time ->
            (activity as MainActivity).updateTextOnActionButton(time)
        }
    }

    internal suspend fun handleLogout() {
        // Only a true value acts; false is collected and ignored.
        viewModel.state.mapNotNull { it.logout }.distinctUntilChanged().collect { isLogout ->
            if(isLogout) {
                // The recreated activity restores the saved back stack, so it must hold the login.
                findNavController().navigate(R.id.loginFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_home, true).build())
                requireActivity().recreate()
            }
        }
    }

    internal suspend fun handleCompanyNameObtained() {
        viewModel.state.mapNotNull { it.companyName }.distinctUntilChanged().collect {
            (activity as MainActivity).setCompanyName(it)
        }
    }

    suspend fun handleObtainedMessages() {
        // If the messages screen is already showing, the shared view model is updated instead of
        // navigating to it a second time. Otherwise the list is passed as an array navigation
        // argument.
        viewModel.state.mapNotNull { it.messages }.distinctUntilChanged().collect { messages ->
            if(findNavController().currentDestination?.id == R.id.nav_messages) {
                sharedMessagesViewModel.setMessages(messages)
            } else {
                findNavController().safeNavigate(
                    MapFragmentDirections.toMessages(
                        messages.toTypedArray()
                    )
                )
            }
        }
    }

    /**
     * The work runs on Dispatchers.IO because Glide's submit().get() blocks until the image loads.
     * Every image is scaled to exactly 250x250, so a non-square source is stretched. Any exception
     * is printed and yields null.
     */
    suspend fun loadMarkerIcon(context: Context, url: String): BitmapDescriptor? = withContext(
        Dispatchers.IO) {
        return@withContext try {
            // Load the bitmap using Glide
            val bitmap: Bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()

            // Resize the bitmap to fit within 250x250 pixels
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, true)

            // Create BitmapDescriptor for the resized image
            BitmapDescriptorFactory.fromBitmap(resizedBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    private fun openLocationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // This opens the system screen for turning on location services.
        activity.startActivity(intent)
    }

    private fun showLocationEnableAlert() {
        // Choosing the negative button finishes the activity, so location cannot be declined while
        // staying on this screen.
        requireContext().showAlert(
            titleResId = R.string.location_enable_title,
            messageResId = R.string.location_enable_message,
            positiveButtonTextResId = R.string.positive_button,
            negativeButtonTextResId = R.string.negative_button,
            positiveAction = { openLocationSettings(requireActivity()) },
            negativeAction = {
                requireActivity().finish()
            },
        )
    }

    private fun showGPSEnableAlert() {
        // Action for the positive button
        val positiveAction: () -> Unit = {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // If permission can still be requested, request it again
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                // Open app settings if permission is permanently denied
                openAppSettings()
            }
        }

        // Action for the negative button
        val negativeAction: () -> Unit = {
            requireActivity().finish()
        }

        // Show the alert
        requireContext().showAlert(
            titleResId = R.string.gps_permission_enable_title,
            messageResId = R.string.gps_permission_enable_message,
            positiveButtonTextResId = R.string.positive_button,
            negativeButtonTextResId = R.string.negative_button,
            positiveAction = positiveAction,
            negativeAction = negativeAction
        )
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page in system settings.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }


    private fun applyMapStyle(isDarkMode: Boolean) {
        val styleResId = if (isDarkMode) {
            R.raw.map_style_dark // Dark map style
        } else {
            R.raw.map_style_light // Light map style
        }

        // success is null when no map is stored. That case is not reported; only an explicit false
        // from setMapStyle is logged.
        val success = viewModel.state.value.googleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(requireContext(), styleResId)
        )

        if (success == false) {
            println("Failed to apply map style!")
        }
    }

    private fun showNoInternetAlert() {
        // The alert is posted to the view's queue, so nothing is shown if the view or context is
        // already gone. Its single button finishes the activity.
        view?.post {
            context?.let {
                it.showAlert(
                    titleResId = R.string.no_internet_title, // Title for the alert
                    messageResId = R.string.no_internet_message, // Message for the alert
                    positiveButtonTextResId = R.string.negative_button, // Only one button
                    positiveAction = {
                        view?.post {
                            activity?.finish()
                        }
                    }
                )
            }
        }
    }

    private fun hideSystemBars() {
        val window = requireActivity().window
        // For Android 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, content is drawn behind the bars and the bars reappear
            // briefly when the user swipes.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // For devices below Android 11
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        }
    }

    private fun showSystemBars() {
        val window = requireActivity().window
        // For Android 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.apply {
                show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            // For devices below Android 11
            window.decorView.systemUiVisibility = 0 // Reset visibility flags
        }
    }

}
