/*
 * Narrows a UI model flow to its logout flags; every collect call collects the source again.
 */
package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LogoutFlow(private val flow: Flow<MapViewModel.UiModel>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LogoutCollector(collector))
    }
}
