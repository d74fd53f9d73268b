package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector

// Passes on the current time of each UI model, skipping models without one.
public class CurrentTimeCollector(private val collector: FlowCollector<String>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // The upstream waits until the downstream collector finishes with each time.
        value.currentTime?.let { collector.emit(it) }
    }
}
