/*
 * Base for data-bound fragments. onCreateView inflates the constructor's layout, binds it to the
 * view lifecycle and the subclass's view model, runs the open init hook, and returns the root. A
 * shared content adapter sends item clicks either to playback in the host activity or to
 * gotoChannel.
 */
package vn.beldavex.tv365.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import vn.beldavex.tv365.BR
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.fragment.content.ContentAdapter
import vn.beldavex.tv365.ui.view.fragment.content.Listener

abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding>(val layout: Int) : Fragment() {

    protected abstract val mViewModel: VM

    protected lateinit var binding: VB

    /**
     * Plays the item through the activity unless isChannelClick is set, in which case gotoChannel
     * handles it. Playback is skipped when the host is not MainActivity.
     */
    val contentAdapter = ContentAdapter(Listener(
        clickListener = { item, isChannelClick ->
            if (!isChannelClick) {
                (activity as? MainActivity)?.playVideo(item)
            } else
                gotoChannel(item)
        }))

    private fun init(inflater: LayoutInflater, container: ViewGroup) {
        binding = DataBindingUtil.inflate<VB>(inflater, layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Subclasses must have mViewModel ready by onCreateView, because it is read here as the
        // layout's viewModel variable.
        binding.setVariable(BR.viewModel, mViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init(inflater, container!!)
        // The subclass hook runs after binding is assigned, so overrides may use it.
        init()

        return binding.root
    }

    open fun init() {
    }

    open fun navigate(action: NavDirections) {
        // Does nothing while the fragment has no view, such as after the view is destroyed.
        view?.let { Navigation.findNavController(it).navigate(action) }
    }

    open fun gotoChannel(item: Item) {

    }


    open fun gotoSearch(query: String) {

    }
}
