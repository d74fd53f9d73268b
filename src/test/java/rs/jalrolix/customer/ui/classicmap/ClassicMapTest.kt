/*
 * Checks the classic map destination: tapping nav_classic_map from the map must bring up a WebView
 * on the play.php page for userID 13 while the nav_mode item and the GoogleMap are gone, and
 * nav_home must bring both back. Its action button must still change status, which the backend
 * shows as available "0".
 */
package rs.jalrolix.customer.ui.classicmap

import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rs.jalrolix.customer.AppTest
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R

@RunWith(RobolectricTestRunner::class)
class ClassicMapTest : AppTest() {

    private fun MainActivity.modeItem() = findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.nav_mode)

    private fun openClassicMap(): MainActivity = openMap().apply {
        tapDrawer(R.id.nav_classic_map)
        waitUntil { findViewById<WebView>(R.id.webView) != null }
    }

    @Test
    fun classicMapLoadsTheUsersWebMapAndRestoresTheMenu() {
        val activity = openClassicMap()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals("https://www.cab-app.example/app/play.php?userID=13", shadowOf(webView).lastLoadedUrl)
        assertNull(activity.modeItem())
        assertNull(activity.map())
        activity.tapDrawer(R.id.nav_home)
        waitUntil { activity.modeItem() != null && activity.map() != null }
        assertEquals(R.id.nav_home, activity.destination())
    }

    @Test
    fun actionButtonChangesStatusOnClassicMap() {
        val activity = openClassicMap()
        val red = ContextCompat.getColor(activity, R.color.red_custom)
        // A click before the listener is set would do nothing, so the test waits for it first.
        waitUntil { activity.fab().hasOnClickListeners() }
        activity.fab().performClick()
        waitUntil { red in activity.fabColors() }
        // BackendStandIn's changeStatus.php flips available between "1" and "0", so "0" follows
        // one flip from "1".
        assertEquals("0", backend.driver("13")!!.get("available").asString)
    }
}
