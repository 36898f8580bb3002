/*
 * Builds a random list of placeholder ItemContent once, when the view model is created, and
 * exposes it read-only as LiveData.
 */
package vn.beldavex.tv365.ui.view.fragment.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import vn.beldavex.tv365.base.view.BaseViewModel

class ContentViewModel : BaseViewModel() {
    private val _listContent = MutableLiveData<List<ItemContent>>()
    val listItemContent: LiveData<List<ItemContent>>
        get() = _listContent

    init {
        initData()
    }

    private fun initData() {
        // The range includes both ends, so the list has between 10 and 15 items.
        val numView = (10..15).random()
        val listDataView = mutableListOf<ItemContent>()
        (1..numView).forEachIndexed { i, _ ->
            val item = ItemContent(
                id = i,
                content = "data $i"
            )
            listDataView.add(item)
        }
        // The index starts at zero, so a count of 12 gives ids 0 to 11 and texts "data 0" to "data
        // 11".
        _listContent.value = listDataView
    }
}
