/*
 * A mutable pair of an integer id and its display text.
 */
package vn.beldavex.tv365.ui.view.fragment.content

data class ItemContent(
    var id: Int,
    var content: String
)
