/*
 * Lets a list adapter match channel rows across updates. Equal ids mark the same row, and equals
 * decides whether that row's content changed.
 */
package vn.beldavex.tv365.ui.view.fragment.follow

import androidx.recyclerview.widget.DiffUtil
import vn.beldavex.tv365.db.models.local.RoomChanel

/** Channels are the same when their ids are. */
val diffCallback = object : DiffUtil.ItemCallback<RoomChanel>() {
    override fun areItemsTheSame(oldItem: RoomChanel, newItem: RoomChanel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RoomChanel, newItem: RoomChanel) = oldItem == newItem
}
