/*
 * Gives the login screen its navigation to the map, an action that carries no arguments.
 */
package rs.jalrolix.customer.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rs.jalrolix.customer.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun toMap(): NavDirections = ActionOnlyNavDirections(R.id.toMap)
    }
}
