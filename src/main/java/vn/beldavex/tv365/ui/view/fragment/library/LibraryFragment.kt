/*
 * Library screen fragment that shows a single-column list fed by the view model's data LiveData.
 * It links pull-to-refresh to the view model's refresh state and navigates to channel or search
 * screens through LibraryFragmentDirections.
 */
package vn.beldavex.tv365.ui.view.fragment.library

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentLibraryBinding
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.NetworkState

class LibraryFragment :
    BaseFragment<LibraryViewModel, FragmentLibraryBinding>(R.layout.fragment_library) {

    /**
     * stateViewModel supplies the SavedStateHandle that LibraryViewModel's constructor takes.
     */
    override val mViewModel: LibraryViewModel by stateViewModel()

    override fun gotoChannel(item: Item) {
        navigate(
            LibraryFragmentDirections.actionLibraryFragmentToChannelFragment(
                channelId = item.snippet?.channelId,
                channelName = item.snippet?.channelTitle
            )
        )
    }

    override fun gotoSearch(query: String) {
        navigate(
            LibraryFragmentDirections.actionLibraryFragmentToSearchFragment(
                query = query
            )
        )
    }

    override fun init() {
        super.init()
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = contentAdapter
        }
        // Observers are bound to viewLifecycleOwner. Because they go through binding.viewModel,
        // nothing is observed if the binding has no view model set.
        binding.viewModel?.data?.observe(viewLifecycleOwner, Observer {
            it?.let { contentAdapter.submitList(it) }
        })
        binding.viewModel?.refreshState?.observe(viewLifecycleOwner, Observer {
            // The refresh spinner shows only while refreshState is LOADING; any other non-null
            // state hides it.
            it?.let { binding.swipeRefreshLayout.isRefreshing = it == NetworkState.LOADING }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.viewModel?.refresh()
        }
    }

}
