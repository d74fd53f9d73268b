/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there belong to the activity, not
 * the fragment.
 */
package rs.jalrolix.customer.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    /**
     * Throws if the fragment is not yet attached.
     */
    override fun invoke(): ViewModelStore =
        thisActivityViewModels.requireActivity().viewModelStore
}
