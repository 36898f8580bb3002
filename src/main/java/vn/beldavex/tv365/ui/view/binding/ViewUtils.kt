/*
 * Shorthand extensions that either hide a view without keeping its space or make it visible.
 */
package vn.beldavex.tv365.ui.view.binding

import android.view.View

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}
