/*
 * Covers the login screen against the backend and the session store. A good login must store the
 * session fields and reach the map; a refused one shows the reason in a Snackbar and leaves the
 * form usable; being offline gives an alert; a stored session skips the form; and the
 * request-login view opens an email chooser, or a toast when no activity can take it.
 */
package rs.jalrolix.customer.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import rs.jalrolix.customer.AppTest
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun MainActivity.snackbar() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun loginStoresSessionAndOpensMap() {
        val activity = start()
        activity.login("1", "ivan", "ivan123")
        waitUntil { activity.onMap() }
        runBlocking {
            // BackendStandIn's login.php returns coo as one string, so the separate latitude and
            // longitude expected here mean the app splits it before storing.
            assertEquals("13", store.getString("userId"))
            assertEquals("44.8050", store.getString("latitude"))
            assertEquals("20.4700", store.getString("longitude"))
            assertEquals("13", store.getString("zoom"))
            assertEquals(true, store.getBoolean("available"))
            assertEquals(0, store.getInt("mapStyle"))
            assertEquals("Taxi Centar", store.getString("companyName"))
        }
    }

    @Test
    fun refusedLoginShowsReasonAndFormStaysUsable() {
        val activity = start()
        activity.login("1", "marko", "wrong")
        waitUntil { activity.snackbar() == "Unable to login. Reason: Wrong password" }
        assertTrue(activity.findViewById<TextView>(R.id.loginBtn)!!.isEnabled)
        // Lets the Snackbar shown time out, so the next one comes up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // An empty company id fails with the message Java's NumberFormatException gives for
        // parsing "", not with BackendStandIn's Unknown company, so the app's own number parsing
        // refuses it.
        activity.login("", "marko", "marko123")
        waitUntil { activity.snackbar() == "Unable to login. Reason: For input string: \"\"" }
        assertEquals(R.id.loginFragment, activity.destination())
        runBlocking { assertEquals("", store.getString("userId")) }
    }

    @Test
    fun noInternetShowsAlert() {
        setOnline(false)
        val activity = start()
        activity.login("1", "marko", "marko123")
        // The alert is read with no wait, so it must come up during the login call itself.
        val alert = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.no_internet_title), shadowOf(alert).title)
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun storedSessionSkipsLogin() {
        // These are the values loginStoresSessionAndOpensMap expects after its login, so start()
        // opens as that session would.
        storeSession("13", "44.8050", "20.4700", "13", true, 0)
        assertEquals(R.id.nav_home, start().destination())
    }

    @Test
    fun requestLoginDataOpensChooserOrToast() {
        val activity = start()
        activity.findViewById<TextView>(R.id.requestLogin)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@mail.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // With checkActivities(true) Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, which leads the second click to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.findViewById<TextView>(R.id.requestLogin)!!.performClick()
        assertEquals("You do not have email app installed!", ShadowToast.getTextOfLatestToast())
    }
}
