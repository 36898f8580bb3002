/*
 * Shows content as a grid inside a swipe-to-refresh layout, using a Koin-provided
 * ContentViewModel. init runs after the base fragment's setup, then sets the list's layout manager
 * and adapter. newInstance creates the fragment with its position stored in the arguments.
 */
package vn.beldavex.tv365.ui.view.fragment.content

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentContentBinding

class ContentFragment : BaseFragment<ContentViewModel, FragmentContentBinding>(R.layout.fragment_content) {
    override val mViewModel: ContentViewModel by viewModel()

    override fun init() {
        super.init()

        binding.recyclerView.apply {
            // The column count comes from an integer resource, so it can differ between resource
            // configurations such as screen sizes.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.video_grid_num_columns))
            adapter = contentAdapter
        }
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {

            }
        }

    }

    companion object {
        fun newInstance(counter: Int): ContentFragment {
            val f = ContentFragment()
            val args = Bundle()
            // The value is stored under the key "position", and any reader of the arguments must
            // use that same key.
            args.putInt("position", counter)
            f.arguments = args
            return f
        }
    }
}
