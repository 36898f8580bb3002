package vn.beldavex.tv365.base.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * A paged list adapter whose rows are data bindings: subclasses make a row's binding and bind a
 * position into it.
 */
abstract class BaseAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, DataBoundViewHolder>(diffCallback) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    abstract fun bind(binding: ViewDataBinding, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DataBoundViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        bind(holder.binding, position)
    }
}
