package vn.beldavex.tv365.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row held by its binding.
 */
class DataBoundViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
