/*
 * Binds each followed RoomChanel to a channel row and gives every row the shared Listener. The
 * base adapter calls createBinding to build a row and bind to fill one. diffCallback is passed to
 * the base class for comparing items.
 */
package vn.beldavex.tv365.ui.view.fragment.follow

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import vn.beldavex.tv365.base.adapter.BaseRecyclerViewAdapter
import vn.beldavex.tv365.databinding.ItemChannelBinding
import vn.beldavex.tv365.db.models.local.RoomChanel

class FollowAdapter(val listener: Listener<RoomChanel>) : BaseRecyclerViewAdapter<RoomChanel>(diffCallback) {
    override fun bind(
        binding: ViewDataBinding,
        position: Int
    ) {
        val item = getItem(position)
        // A smart cast, so it throws if the binding is not an ItemChannelBinding.
        binding as ItemChannelBinding
        binding.channel = item
        binding.listener = listener
        // Applies the bindings right away, so recycled rows never show stale channel data.
        binding.executePendingBindings()
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
