/*
 * Builds NavDirections for the two actions that leave the home screen. Each private data class
 * pairs a fixed action id with a new Bundle of its arguments. The outer constructor is private, so
 * the companion factories are the only way to get these directions.
 */
package vn.beldavex.tv365.ui.view.fragment.home

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.beldavex.tv365.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToSearchFragment(
    val query: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_searchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("query", this.query)
      return result
    }
  }

  private data class ActionHomeFragmentToChannelFragment(
    val channelId: String?,
    val channelName: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_channelFragment

    /**
     * A null channelId or channelName is still put into the Bundle under its key, not left out.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("channelId", this.channelId)
      result.putString("channelName", this.channelName)
      return result
    }
  }

  companion object {
    fun actionHomeFragmentToSearchFragment(query: String): NavDirections =
        ActionHomeFragmentToSearchFragment(query)

    fun actionHomeFragmentToChannelFragment(channelId: String?, channelName: String?):
        NavDirections = ActionHomeFragmentToChannelFragment(channelId, channelName)
  }
}
