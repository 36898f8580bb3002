/*
 * Home screen fragment that shows contentAdapter in a grid and turns search and channel requests
 * into navigation actions built by HomeFragmentDirections.
 */
package vn.beldavex.tv365.ui.view.fragment.home

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentHomeBinding
import vn.beldavex.tv365.db.models.network.Item

class HomeFragment :
    BaseFragment<HomeViewModel, FragmentHomeBinding>(R.layout.fragment_home) {

    override val mViewModel: HomeViewModel by viewModel()

    override fun gotoSearch(query: String) {
        navigate(HomeFragmentDirections.actionHomeFragmentToSearchFragment(query))
    }

    /**
     * channelId and channelName both come from item.snippet, so both are passed as null when
     * snippet is null.
     */
    override fun gotoChannel(item: Item) {
        navigate(
            HomeFragmentDirections.actionHomeFragmentToChannelFragment(
                channelId = item.snippet?.channelId,
                channelName = item.snippet?.channelTitle
            )
        )
    }

    /**
     * super.init() runs first; the grid's column count is then read from an integer resource, so
     * it can differ between device configurations.
     */
    override fun init() {
        super.init()
        binding.recyclerView.layoutManager =
            GridLayoutManager(
                binding.recyclerView.context,
                binding.recyclerView.resources.getInteger(R.integer.video_grid_num_columns)
            )
        binding.recyclerView.adapter =
            contentAdapter
    }

}
