package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.FlowCollector

// Passes on the company name of each UI model, skipping models without one.
public class CompanyNameCollector(private val collector: FlowCollector<String>): FlowCollector<MapViewModel.UiModel> {
    override suspend fun emit(value: MapViewModel.UiModel) {
        // Equal names in a row are all passed on, not deduplicated.
        value.companyName?.let { collector.emit(it) }
    }
}
