/*
 * Checks that Robolectric runs the app as TaxiApplication and that the activity from start() shows
 * companyIdField, userIdeField, passwordField, loginBtn and requestLogin as VISIBLE; an absent
 * view fails the test through !!.
 */
package rs.jalrolix.customer

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun startShowsLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is TaxiApplication)
        val activity = start()
        for (id in listOf(R.id.companyIdField, R.id.userIdeField, R.id.passwordField, R.id.loginBtn, R.id.requestLogin)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id)!!.visibility)
        }
    }
}
