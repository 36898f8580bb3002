package vn.beldavex.tv365.ui.view.fragment.content

/**
 * One callback serves both actions: onClick passes false and channelClick passes true.
 */
class Listener<T>(val clickListener: (id: T, isFollow: Boolean) -> Unit) {
    fun onClick(id: T) = clickListener(id, false)
    fun channelClick(id: T) = clickListener(id, true)
}
