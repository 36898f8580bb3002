/*
 * Paging view model for the library screen that loads Item pages keyed by String from the history
 * repository, ten items per page.
 */
package vn.beldavex.tv365.ui.view.fragment.library

import androidx.lifecycle.SavedStateHandle
import vn.beldavex.tv365.base.view.PagingViewModel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.PagingHistoryRepository

class LibraryViewModel(
    pagingHistoryRepository: PagingHistoryRepository,
    savedStateHandle: SavedStateHandle
) : PagingViewModel<String, Item>(
    savedStateHandle = savedStateHandle,
    pageSize = 10,
    repository = pagingHistoryRepository
)
