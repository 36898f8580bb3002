/*
 * Lists the channels the user follows and keeps the list in sync with the view model's LiveData.
 * init builds the adapter with one callback that either unfollows a channel or opens its channel
 * screen. It then attaches the adapter to a vertical list and starts observing followList.
 * gotoChannel and gotoSearch override base hooks and navigate through FollowFragmentDirections.
 */
package vn.beldavex.tv365.ui.view.fragment.follow

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentFollowBinding
import vn.beldavex.tv365.db.models.network.Item

class FollowFragment : BaseFragment<FollowViewModel, FragmentFollowBinding>(R.layout.fragment_follow) {
    /**
     * If snippet is null, both the channel id and the title are passed as null.
     */
    override fun gotoChannel(item: Item) {
        navigate(
            FollowFragmentDirections
                .actionFollowFragmentToChannelFragment(
                    item.snippet?.channelId,
                    item.snippet?.channelTitle
                )
        )
    }

    override fun gotoSearch(query: String) {
        navigate(
            FollowFragmentDirections
                .actionFollowFragmentToSearchFragment(query)
        )
    }

    override val mViewModel: FollowViewModel by viewModel()

    override fun init() {
        super.init()
        // A true flag comes from onUnFollow and unfollows the channel. A false flag comes from
        // onClick and opens the channel screen.
        val mFollowAdapter = FollowAdapter(Listener { channel, isUnFollow ->
            if (isUnFollow) {
                // Safe call, so nothing happens if the binding has no view model set.
                binding.viewModel?.unFollow(channel.id)
            } else {
                navigate(
                    FollowFragmentDirections
                        .actionFollowFragmentToChannelFragment(channel.id, channel.title)
                )
            }
        })
        binding.recyclerViewChannel.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mFollowAdapter
        }
        // Observing with viewLifecycleOwner ties the observer to the fragment's view. A null list
        // is skipped, and a non-null list is diffed against the current one by submitList.
        binding.viewModel?.followList?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mFollowAdapter.submitList(it)
            }
        })
    }
}
