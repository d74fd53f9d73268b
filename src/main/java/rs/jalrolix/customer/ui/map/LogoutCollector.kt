package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector

// Passes on the logout flag of each UI model, skipping models without one.
public class LogoutCollector(private val collector: FlowCollector<Boolean>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // A false flag is still passed on; only a null flag is skipped.
        value.logout?.let { collector.emit(it) }
    }
}
