package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector
import rs.jalrolix.customer.model.MarkerResponse

// Passes on the markers of each UI model, skipping models without any.
public class MarkersCollector(private val collector: FlowCollector<List<MarkerResponse>>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // An empty marker list is still passed on; only a null list is skipped.
        value.markers?.let { collector.emit(it) }
    }
}
