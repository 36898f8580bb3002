/*
 * Shows videos from TrendViewModel in a grid through the inherited contentAdapter, and routes
 * channel and search requests to their screens. The view model's data, refreshState and refresh()
 * are reached through the binding. Each paged list is handed to the adapter, and the refresh state
 * drives the swipe-to-refresh spinner.
 */
package vn.beldavex.tv365.ui.view.fragment.trend

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentTrendBinding
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.NetworkState

class TrendFragment : BaseFragment<TrendViewModel, FragmentTrendBinding>(R.layout.fragment_trend) {
    override val mViewModel by viewModel<TrendViewModel>()

    /**
     * Channel id and title are null when the item has no snippet, and are passed on as null.
     */
    override fun gotoChannel(item: Item) {
        navigate(
            TrendFragmentDirections.actionTrendFragmentToChannelFragment(
                item.snippet?.channelId,
                item.snippet?.channelTitle
            )
        )
    }

    override fun gotoSearch(query: String) {
        navigate(
            TrendFragmentDirections.actionTrendFragmentToSearchFragment(query)
        )
    }

    override fun init() {
        super.init()

        with(binding.recyclerView) {
            // The column count comes from an integer resource, so it can differ by device
            // configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.video_grid_num_columns))
            adapter = contentAdapter
        }

        // Null emissions are skipped, so the adapter keeps its last list.
        binding.viewModel?.data?.observe(viewLifecycleOwner, Observer {
            if (it != null)
                contentAdapter.submitList(it)
        })

        binding.viewModel?.refreshState?.observe(viewLifecycleOwner, Observer {
            if (it != null)
                // Only LOADING shows the spinner; every other state hides it.
                binding.swipeRefreshLayout.isRefreshing = it == NetworkState.LOADING
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The safe call means a binding without a view model makes the pull do nothing.
            binding.viewModel?.refresh()
        }
    }
}
