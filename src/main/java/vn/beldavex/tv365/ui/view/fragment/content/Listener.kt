/*
 * Wraps one callback, and each method passes its own fixed flag.
 */
package vn.beldavex.tv365.ui.view.fragment.content

class Listener<T>(val clickListener: (item: T, isChannelClick: Boolean) -> Unit) {
    fun onClick(item: T) = clickListener(item, false)
    fun channelClick(item: T) = clickListener(item, true)
}
