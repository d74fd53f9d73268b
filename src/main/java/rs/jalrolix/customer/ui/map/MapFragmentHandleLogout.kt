/*
 * Suspend function object that forwards each invoke to MapFragment.handleLogout.
 */
package rs.jalrolix.customer.ui.map

internal class MapFragmentHandleLogout(private val receiver: MapFragment): suspend () -> Unit {
    override suspend fun invoke() {
        receiver.handleLogout()
    }
}
