/*
 * Carries a channel id and name for navigation, converting between this typed pair and a Bundle
 * under the keys channelId and channelName. Either value may be null. fromBundle still requires
 * both keys to be present and throws otherwise, so a bundle made by toBundle always parses back.
 */
package vn.beldavex.tv365.ui.view.fragment.channel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelFragmentArgs(
    val channelId: String?,
    val channelName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelId", channelId)
        result.putString("channelName", channelName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelFragmentArgs {
            // Setting the class loader before any read means values are unparcelled with this
            // app's class loader.
            bundle.classLoader = ChannelFragmentArgs::class.java.classLoader
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            return ChannelFragmentArgs(__channelId, __channelName)
        }
    }
}
