/*
 * Builds the NavDirections objects for the follow screen. Each private action class pairs a
 * navigation action id with an argument Bundle. Callers can only get them through the companion
 * factory functions, because the constructor is private.
 */
package vn.beldavex.tv365.ui.view.fragment.follow

import android.os.Bundle

import androidx.navigation.NavDirections

import vn.beldavex.tv365.R

class FollowFragmentDirections private constructor() {
  companion object {
    fun actionFollowFragmentToChannelFragment(channelId: String?, channelName: String?): NavDirections =
        ActionFollowFragmentToChannelFragment(channelId, channelName)

    fun actionFollowFragmentToSearchFragment(query: String): NavDirections =
        ActionFollowFragmentToSearchFragment(query)
  }

  private data class ActionFollowFragmentToChannelFragment(
    val channelId: String?,
    val channelName: String?
  ) : NavDirections {
    /**
     * The arguments are stored under "channelId" and "channelName". Null values are put into the
     * Bundle as null, not left out.
     */
    override fun getActionId(): Int = R.id.action_followFragment_to_channelFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("channelId", this.channelId)
      result.putString("channelName", this.channelName)
      return result
    }
  }

  private data class ActionFollowFragmentToSearchFragment(
    val query: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_followFragment_to_searchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored under the key "query".
      result.putString("query", this.query)
      return result
    }
  }
}
