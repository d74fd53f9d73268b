package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector

// Passes on the map style of each UI model, skipping models without one.
public class MapStyleCollector(private val collector: FlowCollector<Int>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // Repeated equal styles in a row are each passed on.
        value.mapStyle?.let { collector.emit(it) }
    }
}
