/*
 * Narrows a UI model flow to its marker lists; every collect call collects the source again, and
 * empty lists still pass.
 */
package rs.jalrolix.customer.ui.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rs.jalrolix.customer.model.MarkerResponse

public class MarkersFlow(private val flow: Flow<MapViewModel.UiModel>): Flow<List<MarkerResponse>> {
    override suspend fun collect(collector: FlowCollector<List<MarkerResponse>>) {
        flow.collect(MarkersCollector(collector))
    }
}
