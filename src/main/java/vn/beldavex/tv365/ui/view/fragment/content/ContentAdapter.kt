/*
 * Binds each Item to a row inflated from ItemContentBinding and gives every row the same click
 * Listener. The base adapter calls createBinding to build a row and bind to fill it at a position.
 * diffCallback is passed to BaseAdapter for comparing items.
 */
package vn.beldavex.tv365.ui.view.fragment.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import vn.beldavex.tv365.base.adapter.BaseAdapter
import vn.beldavex.tv365.databinding.ItemContentBinding
import vn.beldavex.tv365.db.models.network.Item

class ContentAdapter(val listener: Listener<Item>) :
    BaseAdapter<Item>(diffCallback) {
    override fun bind(
        binding: ViewDataBinding,
        position: Int
    ) {
        val item = getItem(position)
        // A smart cast, so it throws if the base adapter hands over a binding that createBinding
        // did not make.
        binding as ItemContentBinding
        binding.content = item as Item
        binding.listener = listener
        // Applies the bound values at once, so a recycled row does not show the previous item's
        // data for a frame.
        binding.executePendingBindings()
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
