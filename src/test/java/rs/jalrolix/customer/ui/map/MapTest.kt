/*
 * Checks the map screen on the GoogleMap stub, which only keeps camera, markers and style: the
 * stored place and zoom, the dark style read from the raw resource, markers for the company's
 * other drivers, the current HH:mm on the action button and the company name in the drawer header.
 * The other tests check that the action button and nav_mode flip driver 13's available and map
 * values in the backend, that logout clears userId and returns to login, and that exit finishes.
 */
package rs.jalrolix.customer.ui.map

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ActivityScenario
import com.google.android.material.navigation.NavigationView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rs.jalrolix.customer.AppTest
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R

@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {

    private fun MainActivity.style() = map()!!.mapStyle!!.json

    private fun MainActivity.raw(id: Int) = resources.openRawResource(id).bufferedReader().use { it.readText() }

    @Test
    fun mapShowsStoredPlaceStyleMarkersTimeAndCompany() {
        val activity = openMap()
        val camera = activity.map()!!.cameraPosition!!
        assertEquals(44.8050, camera.target.latitude, 1e-9)
        assertEquals(20.4700, camera.target.longitude, 1e-9)
        assertEquals(13f, camera.zoom)
        assertEquals(activity.raw(R.raw.map_style_dark), activity.style())
        // BackendStandIn's getMarkers.php lists the company's drivers except the caller, and the
        // stub hands over the map only in a posted callback, so the markers are waited for.
        waitUntil { activity.map()!!.markers.size == 2 }
        assertEquals(listOf("11", "12"), activity.map()!!.markers.map { it.options.title })
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()), activity.fab().text.toString())
        val header = activity.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0)
        assertEquals("Taxi Centar", header.findViewById<TextView>(R.id.companyName)!!.text.toString())
    }

    @Test
    fun actionButtonChangesStatus() {
        val activity = openMap()
        val green = ContextCompat.getColor(activity, R.color.green_custom)
        val red = ContextCompat.getColor(activity, R.color.red_custom)
        waitUntil { green in activity.fabColors() }
        activity.fab().performClick()
        waitUntil { red in activity.fabColors() && green !in activity.fabColors() }
        assertEquals("0", backend.driver("13")!!.get("available").asString)
        activity.fab().performClick()
        waitUntil { green in activity.fabColors() }
        assertEquals("1", backend.driver("13")!!.get("available").asString)
    }

    @Test
    fun modeItemSwitchesMapStyle() {
        val activity = openMap()
        activity.tapDrawer(R.id.nav_mode)
        waitUntil { activity.style() == activity.raw(R.raw.map_style_light) }
        // changeMap.php flips map between "0" and "1"; the stored style 0 shows dark, so after one
        // tap "1" goes with the light style.
        assertEquals("1", backend.driver("13")!!.get("map").asString)
        activity.tapDrawer(R.id.nav_mode)
        waitUntil { activity.style() == activity.raw(R.raw.map_style_dark) }
    }

    @Test
    fun logoutClearsSessionAndShowsLogin() {
        storeSession("13", "44.8050", "20.4700", "13", true, 0)
        // Each check goes through onActivity, which gives the scenario's current activity instead
        // of one kept from launch.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { it.tapDrawer(R.id.nav_logout) }
        waitUntil { runBlocking { store.getString("userId") } == "" }
        waitUntil { var login = false; scenario.onActivity { login = it.destination() == R.id.loginFragment }; login }
    }

    @Test
    fun exitFinishes() {
        val activity = openMap()
        activity.tapDrawer(R.id.nav_exit)
        // Checked with no wait, so finishing has to happen while the tap is handled.
        assertTrue(activity.isFinishing)
    }
}
