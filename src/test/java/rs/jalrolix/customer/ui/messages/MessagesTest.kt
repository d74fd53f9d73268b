/*
 * Checks the messages dialog that comes up after the login in openMessages: its list, accepting or
 * declining each message, and a message reassigned while it is open. pollAgain moves the main
 * looper's clock on six seconds so posted polling work runs. Each status is read back from the
 * backend, and the dialog must close to nav_home once no message is left.
 */
package rs.jalrolix.customer.ui.messages

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rs.jalrolix.customer.AppTest
import rs.jalrolix.customer.MainActivity
import rs.jalrolix.customer.R

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {

    /** Logs in as marko, for whom messages 101 and 102 wait, and waits for the messages dialog. */
    private fun openMessages(): MainActivity = start().apply {
        login("1", "marko", "marko123")
        waitUntil { destination() == R.id.nav_messages }
    }

    /**
     * Only MessagesFragment children of the nav host fragment count, so an empty list means no
     * dialog is attached; items() uses single(), which fails on none or on two.
     */
    private fun MainActivity.dialogs() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.fragments.filterIsInstance<MessagesFragment>()

    /** The list's items, laid out as the dialog's window would. */
    private fun MainActivity.items(): List<View> {
        val list = dialogs().single().requireView().findViewById<RecyclerView>(R.id.messagesList)!!
        // A RecyclerView creates its child views only in a layout pass, which this runs by hand at
        // 1000 by 2000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun pollAgain() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

    @Test
    fun dialogShowsTheDriversMessages() {
        val activity = openMessages()
        val items = activity.items()
        assertEquals(2, items.size)
        assertEquals(activity.getString(R.string.message_description_arrived, "2026-12-24 09:15"), items[0].text(R.id.content_placeholder))
        assertEquals("Pick up at Knez Mihailova 10", items[0].text(R.id.content))
        assertEquals("Airport transfer at 11:00", items[1].text(R.id.content))
    }

    @Test
    fun acceptAndDeclineAreStoredAndCloseTheDialog() {
        val activity = openMessages()
        activity.items()[0].findViewById<View>(R.id.acceptBtn)!!.performClick()
        waitUntil { activity.items().size == 1 }
        activity.items()[0].findViewById<View>(R.id.declineBtn)!!.performClick()
        waitUntil { activity.destination() == R.id.nav_home }
        // BackendStandIn stores the status query string as given, hence toString() on the
        // constants.
        assertEquals(MessagesViewModel.STATUS_ACCEPTED.toString(), backend.message("101")!!.get("status").asString)
        assertEquals(MessagesViewModel.STATUS_DECLINED.toString(), backend.message("102")!!.get("status").asString)
        // BackendStandIn's getMessages.php leaves out messages that have a status, so the next
        // poll must not bring the dialog back.
        pollAgain()
        waitUntil { activity.dialogs().isEmpty() }
        assertEquals(R.id.nav_home, activity.destination())
    }

    @Test
    fun messageArrivingWhileOpenJoinsTheDialog() {
        val activity = openMessages()
        // Dispatch sends ana's message on to marko
        backend.message("103")!!.addProperty("userID", "11")
        pollAgain()
        waitUntil { activity.items().size == 3 }
        // One dialog, not two: 103 must join the open list rather than open another.
        assertEquals(1, activity.dialogs().size)
        assertEquals("Pick up at Slavija", activity.items()[2].text(R.id.content))
    }
}
