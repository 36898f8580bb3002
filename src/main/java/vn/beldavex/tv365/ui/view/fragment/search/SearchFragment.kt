/*
 * Shows search results in a single-column list. init binds the recycler view to contentAdapter,
 * feeds the adapter each list the view model's data emits, and mirrors refreshState in the refresh
 * spinner. It then starts a search with the query from the navigation arguments. Later searches
 * come through gotoSearch, and gotoChannel opens the channel screen using the item's snippet.
 */
package vn.beldavex.tv365.ui.view.fragment.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentSearchBinding
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.NetworkState

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>(R.layout.fragment_search) {
    /**
     * stateViewModel supplies the SavedStateHandle that the SearchViewModel constructor requires.
     */
    override val mViewModel: SearchViewModel by stateViewModel()

    override fun gotoSearch(query: String) {
        // binding.viewModel is nullable, so the call is skipped when the binding holds no view
        // model.
        binding.viewModel?.setQuery(false, query)
    }

    override fun gotoChannel(item: Item) {
        navigate(
            SearchFragmentDirections.actionSearchFragmentToChannelFragment(
                item.snippet?.channelId,
                item.snippet?.channelTitle
            )
        )
    }

    override fun init() {
        super.init()
        binding.recyclerView.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = contentAdapter
        }
        binding.viewModel?.also { vm ->
            vm.data?.observe(viewLifecycleOwner, Observer { list ->
                list?.also {
                    // Null emissions are skipped, so the adapter keeps its previous list.
                    contentAdapter.submitList(list)
                }
            })

            vm.refreshState?.observe(viewLifecycleOwner, Observer {
                it?.also {
                    // The spinner shows only while the state is LOADING, and any other non-null
                    // state hides it.
                    binding.swipeRefreshLayout.isRefreshing = it == NetworkState.LOADING
                }
            })
        }
        // Pull-to-refresh is off, so the spinner changes only through refreshState.
        binding.swipeRefreshLayout.isEnabled = false
        arguments?.also {
            // fromBundle throws IllegalArgumentException when the query is missing or null.
            val query = SearchFragmentArgs.fromBundle(it).query
            Timber.e("Query: $query")
            binding.viewModel?.setQuery(true, query)
        }
    }
}
