/*
 * Fetches the host activity's default ViewModel factory anew on every call, with no caching.
 */
package rs.jalrolix.customer.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducerAlt(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Must run while the fragment is attached, since requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
