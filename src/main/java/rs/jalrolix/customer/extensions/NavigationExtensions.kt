/*
 * Navigates only if the current destination declares the direction's action, and otherwise does
 * nothing.
 */
package rs.jalrolix.customer.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
	currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}
