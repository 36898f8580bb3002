/*
 * Builds the NavDirections for the two actions that leave the trend screen, to search and to a
 * channel. Each private data class pairs an action id with a Bundle built from its fields when the
 * navigator asks for it. The companion's factory methods are the only way to get these objects,
 * because the outer constructor and both classes are private.
 */
package vn.beldavex.tv365.ui.view.fragment.trend

import android.os.Bundle

import androidx.navigation.NavDirections

import vn.beldavex.tv365.R

class TrendFragmentDirections private constructor() {
    private data class ActionTrendFragmentToSearchFragment(val query: String) :
        NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("query", query)

            return result
        }

        override fun getActionId(): Int {
            return R.id.action_trendFragment_to_searchFragment
        }

    }

    /**
     * Being a data class, two directions with equal fields compare equal.
     */
    private data class ActionTrendFragmentToChannelFragment(
        val channelId: String?,
        val channelName: String?
    ) :
        NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Bundle.putString accepts null, so a missing id or name is still stored under its
            // key, with a null value.
            result.putString("channelId", channelId)
            result.putString("channelName", channelName)

            return result
        }

        override fun getActionId(): Int {
            return R.id.action_trendFragment_to_channelFragment
        }
    }

    companion object {
        fun actionTrendFragmentToSearchFragment(query: String): NavDirections {
            return ActionTrendFragmentToSearchFragment(
                query
            )
        }

        fun actionTrendFragmentToChannelFragment(
            channelId: String?,
            channelName: String?
        ): NavDirections {
            return ActionTrendFragmentToChannelFragment(
                channelId,
                channelName
            )
        }
    }
}
