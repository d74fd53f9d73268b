/*
 * Drives the map screen's location handling through Robolectric's permission and LocationManager
 * shadows, which the stubbed Play services clients also read. setLocation has to run before
 * openMap, since those stubs look at the enabled providers only when they are called. One test
 * feeds a fix and reads driver 13's record back from the backend; the others check the alert shown
 * for a refused permission or for switched-off location, and where the latter's positive button
 * leads.
 */
package rs.jalrolix.customer.location

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import rs.jalrolix.customer.AppTest
import rs.jalrolix.customer.R

@RunWith(RobolectricTestRunner::class)
class LocationTest : AppTest() {

    private val application get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun setLocation(permission: Boolean, on: Boolean) {
        // The permission is only ever granted here; permission = false relies on each test's fresh
        // application not holding it.
        if (permission) shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, on)
        }
    }

    private fun latestAlert() = ShadowAlertDialog.getLatestDialog() as AlertDialog

    @Test
    fun trackingSendsEachFixToBackend() {
        setLocation(permission = true, on = true)
        openMap()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.81
            longitude = 20.45
            speed = 12.5f
        }
        shadowOf(locationManager).simulateLocation(fix)
        // BackendStandIn's addGps.php stores coo as "latitude, longitude" built from the query and
        // speed as the query string, so both are compared as text.
        waitUntil { backend.driver("13")!!.get("coo").asString == "44.81, 20.45" }
        assertEquals("12.5", backend.driver("13")!!.get("speed").asString)
    }

    @Test
    fun refusedPermissionShowsGpsAlert() {
        setLocation(permission = false, on = true)
        val activity = openMap()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Answers the request as denied by calling the callback directly with its own code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.gps_permission_enable_title), shadowOf(latestAlert()).title)
    }

    @Test
    fun locationOffShowsAlertThatOpensSettings() {
        setLocation(permission = true, on = false)
        val activity = openMap()
        val alert = latestAlert()
        assertEquals(activity.getString(R.string.location_enable_title), shadowOf(alert).title)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs what the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
