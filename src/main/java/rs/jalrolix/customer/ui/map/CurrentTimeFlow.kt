/*
 * Narrows a UI model flow to its current times; every collect call collects the source again.
 */
package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CurrentTimeFlow(private val flow: Flow<MapViewModel.UiModel>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CurrentTimeCollector(collector))
    }
}
