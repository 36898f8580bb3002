package vn.beldavex.tv365.ui.view.fragment.follow

/**
 * onClick passes false and onUnFollow passes true, so handlers receive true for an unfollow.
 */
class Listener<T>(val clickListener: (T, isUnFollow: Boolean) -> Unit) {

    fun onClick(item: T) = clickListener(item, false)

    fun onUnFollow(item: T) = clickListener(item, true)

}
