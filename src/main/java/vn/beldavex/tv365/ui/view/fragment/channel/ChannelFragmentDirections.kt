/*
 * Builds the navigation action from the channel screen to search, packing the query into the
 * argument bundle under the key query. The constructor is private, so the NavDirections object is
 * only reachable through the companion factory.
 */
package vn.beldavex.tv365.ui.view.fragment.channel

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.beldavex.tv365.R

class ChannelFragmentDirections private constructor() {
    private data class ActionChannelFragmentToSearchFragment(
        val query: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_channelFragment_to_searchFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("query", this.query)
            return result
        }
    }

    companion object {
        fun actionChannelFragmentToSearchFragment(query: String): NavDirections =
            ActionChannelFragmentToSearchFragment(query)
    }
}
