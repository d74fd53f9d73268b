/*
 * Uses the same fallback as ActivityViewModelsExtrasProducer: the supplied producer's extras
 * first, otherwise the host activity's defaults.
 */
package rs.jalrolix.customer.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * Throws IllegalStateException through requireActivity if the fragment has no activity yet.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
