/*
 * Narrows a UI model flow to its map style values; every collect call collects the source again.
 */
package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapStyleFlow(private val flow: Flow<MapViewModel.UiModel>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(MapStyleCollector(collector))
    }
}
