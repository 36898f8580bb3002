/*
 * Shows a channel's videos in a single-column grid by feeding the view model's paged list into the
 * shared content adapter. The channel to show comes from the navigation arguments at start, or
 * from gotoChannel later. Calls from init pass true, so an argument is only applied when no
 * channel is set yet. gotoChannel forces the switch and also retitles the toolbar.
 */
package vn.beldavex.tv365.ui.view.fragment.channel

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentChannelBinding
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.ui.view.activity.main.MainActivity

class ChannelFragment :
    BaseFragment<ChannelViewModel, FragmentChannelBinding>(R.layout.fragment_channel) {
    override val mViewModel: ChannelViewModel by stateViewModel()

    override fun gotoChannel(item: Item) {
        // Passing false makes the view model switch even when a channel is already shown. A null
        // channel id still updates currentChannel but leaves the saved id as it was.
        binding.viewModel?.setChannel(false, item.snippet?.channelId)
        activity.let {
            with(it as MainActivity) {
                findViewById<MaterialToolbar>(R.id.toolbar).title = item.snippet?.channelTitle
            }
        }
    }

    override fun gotoSearch(query: String) {
        navigate(ChannelFragmentDirections.actionChannelFragmentToSearchFragment(query))
    }

    override fun init() {
        super.init()

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = contentAdapter

        }

        // Each new paged list replaces the adapter's list, and null emissions are skipped.
        binding.viewModel?.data?.observe(viewLifecycleOwner, Observer<PagedList<Item>> {
            it?.let {
                contentAdapter.submitList(it)
            }
        })

        if (arguments != null) {
            // fromBundle throws IllegalArgumentException if either channelId or channelName is
            // missing from the bundle.
            val arg = ChannelFragmentArgs.fromBundle(requireArguments())
            val channelId = arg.channelId
            Timber.e("ChannelID: $channelId")

            binding.viewModel?.setChannel(true, channelId)
        }
    }
}
