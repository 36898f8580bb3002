/*
 * Base activity with data binding. On first access, the binding inflates the given layout and sets
 * it as the content view. onCreate reaches that access through init, after super.onCreate, then
 * ties the binding to the activity lifecycle.
 */
package vn.beldavex.tv365.base.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding>(layout: Int, private val mViewModelClass: Class<VM>) : AppCompatActivity() {

    val binding: VB by lazy {
        DataBindingUtil.setContentView<VB>(this, layout)
    }

    val viewModel by lazy {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    open fun init() {
        binding.lifecycleOwner = this
    }
}
