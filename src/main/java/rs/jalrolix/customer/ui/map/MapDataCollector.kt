package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector

// Passes on the map data of each UI model, skipping models without any.
public class MapDataCollector(private val collector: FlowCollector<MapViewModel.UiModel.MapData>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // Errors thrown by the downstream collector propagate into the upstream flow.
        value.mapData?.let { collector.emit(it) }
    }
}
