package vn.beldavex.tv365.ui.view.fragment.follow

/**
 * onUnFollow reuses the long-click flag, so handlers receive true for an unfollow.
 */
class Listener<T>(val clickListener: (T, isLongClick: Boolean) -> Unit) {

    fun onClick(item: T) = clickListener(item, false)

    fun onUnFollow(item: T) = clickListener(item, true)

}
