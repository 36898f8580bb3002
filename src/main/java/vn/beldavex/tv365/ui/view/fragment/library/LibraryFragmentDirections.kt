/*
 * Builds NavDirections for leaving the library screen toward a channel or a search. Each private
 * data class returns a fixed action id and packs its arguments into a new Bundle, and instances
 * are created only through the companion factories.
 */
package vn.beldavex.tv365.ui.view.fragment.library

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.beldavex.tv365.R

class LibraryFragmentDirections private constructor() {
  private data class ActionLibraryFragmentToChannelFragment(
    val channelId: String?,
    val channelName: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryFragment_to_channelFragment

    /**
     * The keys channelId and channelName are the argument names the destination reads, and null
     * values are still put under them.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("channelId", this.channelId)
      result.putString("channelName", this.channelName)
      return result
    }
  }

  private data class ActionLibraryFragmentToSearchFragment(
    val query: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryFragment_to_searchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("query", this.query)
      return result
    }
  }

  companion object {
    fun actionLibraryFragmentToChannelFragment(channelId: String?, channelName: String?):
        NavDirections = ActionLibraryFragmentToChannelFragment(channelId, channelName)

    fun actionLibraryFragmentToSearchFragment(query: String): NavDirections =
        ActionLibraryFragmentToSearchFragment(query)
  }
}
