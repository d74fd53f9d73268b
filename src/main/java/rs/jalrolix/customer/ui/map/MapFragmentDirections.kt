/*
 * Builds navigation directions out of the map screen: an argument-free self action for
 * R.id.action_nav_home_self, and an action to R.id.toMessages that carries an array of messages.
 * Callers use the companion factory functions, which return the private class behind
 * NavDirections.
 */
package rs.jalrolix.customer.ui.map

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import rs.jalrolix.customer.R
import rs.jalrolix.customer.model.MessageResponse

class MapFragmentDirections private constructor() {
  private data class ToMessages(
    public val messages: Array<MessageResponse>
  ) : NavDirections {
    public override val actionId: Int = R.id.toMessages

    /**
     * Each read builds a new Bundle with the array under the "messages" key, which the receiving
     * screen must read under that same key.
     */
    public override val arguments: Bundle
      public get() {
        val result = Bundle()
        result.putParcelableArray("messages", this.messages)
        return result
      }
  }

  public companion object {
    public fun actionNavHomeSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_self)

    public fun toMessages(messages: Array<MessageResponse>): NavDirections = ToMessages(messages)
  }
}
