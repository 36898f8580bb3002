package vn.beldavex.tv365.ui.view.fragment.content

import androidx.recyclerview.widget.DiffUtil
import vn.beldavex.tv365.db.models.network.Item

/** Videos are the same when their ids are. */
val diffCallback = object : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
}
