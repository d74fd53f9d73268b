package rs.jalrolix.customer

import android.content.Context
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import backend.BackendStandIn
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import rs.jalrolix.customer.datastore.DataStoreRepositoryImpl
import rs.jalrolix.customer.ui.map.MapViewModel

/**
 * Starts the backend stand-in on a free port of this machine, points the app at it, goes online
 * and clears the stored session; start() brings up MainActivity as the app starts.
 */
abstract class AppTest {

    lateinit var backend: BackendStandIn
    val store get() = DataStoreRepositoryImpl(RuntimeEnvironment.getApplication())

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        System.setProperty("backend.url", backend.url)
        setOnline(true)
        runBlocking { store.putString("userId", "") }
    }

    @After
    fun stopBackend() = backend.stop()

    fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.login(companyId: String, userId: String, password: String) {
        findViewById<EditText>(R.id.companyIdField)!!.setText(companyId)
        findViewById<EditText>(R.id.userIdeField)!!.setText(userId)
        findViewById<EditText>(R.id.passwordField)!!.setText(password)
        findViewById<TextView>(R.id.loginBtn)!!.performClick()
    }

    /** Logs in as ivan (company 1, no messages waiting), whose colleagues are marko and ana. */
    fun openMap(): MainActivity = start().apply {
        login("1", "ivan", "ivan123")
        waitUntil { destination() == R.id.nav_home && map()?.cameraPosition != null }
    }

    fun MainActivity.map(): GoogleMap? = ViewModelProvider(this)[MapViewModel::class.java].state.value.googleMap

    fun MainActivity.fab() = findViewById<TextView>(R.id.fab)!!

    /** The tints of the button's material background layers, one of which updateActionButtonColor sets. */
    fun MainActivity.fabColors(): List<Int?> {
        val layers = ((fab().background as LayerDrawable).getDrawable(0) as DrawableWrapper).drawable as LayerDrawable
        return (0 until layers.numberOfLayers).map { (layers.getDrawable(it) as MaterialShapeDrawable).tintList?.defaultColor }
    }

    fun MainActivity.tapDrawer(id: Int) =
        findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(id, 0)

    fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    /** The map screen is open, or under the messages dialog that it opens. */
    fun MainActivity.onMap() =
        runCatching { findNavController(R.id.nav_host_fragment_content_main).getBackStackEntry(R.id.nav_home) }.isSuccess

    /** Stores the session that a login of the given seeded driver stores. */
    fun storeSession(userId: String, latitude: String, longitude: String, zoom: String, available: Boolean, mapStyle: Int) =
        runBlocking {
            store.putString("userId", userId)
            store.putString("latitude", latitude)
            store.putString("longitude", longitude)
            store.putString("zoom", zoom)
            store.putBoolean("available", available)
            store.putInt("mapStyle", mapStyle)
            store.putString("companyName", "Taxi Centar")
        }

    /** Runs the main looper until the condition holds, while the backend answers on its own threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
