/*
 * Builds the navigation from search to channel. The factory wraps the channel id and name in a
 * private NavDirections that reports action_searchFragment_to_channelFragment and puts both
 * strings in a bundle.
 */
package vn.beldavex.tv365.ui.view.fragment.search

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.beldavex.tv365.R

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToChannelFragment(
    val channelId: String?,
    val channelName: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFragment_to_channelFragment

    override fun getArguments(): Bundle {
      val __outBundle = Bundle()
      // A null value is stored as a null entry rather than left out.
      __outBundle.putString("channelId", this.channelId)
      __outBundle.putString("channelName", this.channelName)
      return __outBundle
    }
  }

  companion object {
    fun actionSearchFragmentToChannelFragment(channelId: String?, channelName: String?):
        NavDirections = ActionSearchFragmentToChannelFragment(channelId, channelName)
  }
}
