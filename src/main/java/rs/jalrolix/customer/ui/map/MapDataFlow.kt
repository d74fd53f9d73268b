/*
 * Narrows a UI model flow to its map data; every collect call collects the source again, and
 * models with null map data add nothing.
 */
package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapDataFlow(private val flow: Flow<MapViewModel.UiModel>): Flow<MapViewModel.UiModel.MapData> {
    override suspend fun collect(collector: FlowCollector<MapViewModel.UiModel.MapData>) {
        flow.collect(MapDataCollector(collector))
    }
}
