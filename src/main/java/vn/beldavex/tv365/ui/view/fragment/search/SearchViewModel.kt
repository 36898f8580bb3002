/*
 * A search view model with no members of its own, which hands the search repository and saved
 * state handle to PagingViewModel.
 */
package vn.beldavex.tv365.ui.view.fragment.search

import androidx.lifecycle.SavedStateHandle
import vn.beldavex.tv365.base.view.PagingViewModel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.PagingSearchRepository

class SearchViewModel(
    pagingSearchRepository: PagingSearchRepository,
    savedStateHandle: SavedStateHandle
) : PagingViewModel<String, Item>(true, savedStateHandle, 25, pagingSearchRepository) {

}
