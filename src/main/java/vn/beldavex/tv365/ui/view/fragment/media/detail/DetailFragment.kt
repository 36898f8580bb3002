/*
 * Shows one video's details with a one-column list of related items under it. setDetail passes the
 * video and its channel id to the view model. Watching currentVideo then binds the video and asks
 * for its related items, whose paged lists go into contentAdapter. The channel LiveData sets the
 * follow button's label and color. Taps on the avatar or the channel view open the current video's
 * channel.
 */
package vn.beldavex.tv365.ui.view.fragment.media.detail

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import org.koin.androidx.viewmodel.ext.android.stateViewModel

import timber.log.Timber

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentDetailBinding
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.ui.view.activity.main.MainActivity

class DetailFragment :
    BaseFragment<DetailViewModel, FragmentDetailBinding>(R.layout.fragment_detail) {

    /**
     * Hands navigation to the hosting MainActivity.
     */
    override fun gotoChannel(item: Item) {
        (activity as MainActivity).apply {
            gotoChannel(item)
        }
    }

    override fun init() {
        super.init()

        // One-column grid with nested scrolling turned off.
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = contentAdapter
            isNestedScrollingEnabled = false
        }

        // Each new paged list of related items replaces the adapter's contents, and null emissions
        // are ignored.
        binding.viewModel?.data?.observe(viewLifecycleOwner, Observer {
            it?.let {
                contentAdapter.submitList(it)
            }
        })

        // Each new video is bound to the layout, and its id is saved as the query key, which
        // restarts the related-items query behind data.
        binding.viewModel?.currentVideo?.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.content = it
                binding.viewModel?.getRelated(it)
            }
        })

        // Opens the channel of the current video and does nothing until a video has been set.
        binding.avatarChannel.setOnClickListener {
            binding.viewModel?.currentVideo?.value?.let { gotoChannel(it) }
        }

        binding.vChannel.setOnClickListener {
            binding.viewModel?.currentVideo?.value?.let { gotoChannel(it) }
        }

        // Follow button shows whether the channel is already stored locally
        binding.viewModel?.channel?.observe(viewLifecycleOwner, Observer {
            Timber.e(it?.toString())
            binding.btnFollow.apply {
                if (it == null) {
                    text = "Đăng ký"
                    setTextColor(resources.getColor(R.color.red))
                } else {
                    text = "Đã đăng ký"
                    setTextColor(resources.getColor(R.color.normal))
                }
            }
        })
    }

    /**
     * Sets the video first, then its channel id; a video without a snippet posts a null channel
     * id.
     */
    fun setDetail(video: Item) {
        binding.viewModel?.currentVideo?.value = video
        binding.viewModel?.currentChannel?.value = video.snippet?.channelId
    }

    /**
     * Created through Koin with a SavedStateHandle, which holds the id of the current video.
     */
    override val mViewModel: DetailViewModel by stateViewModel()
}
