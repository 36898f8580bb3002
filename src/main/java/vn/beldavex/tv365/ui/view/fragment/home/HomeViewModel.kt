/*
 * View model for the home screen, built with a PagingSearchRepository and exposing getData and
 * loadMore.
 */
package vn.beldavex.tv365.ui.view.fragment.home

import vn.beldavex.tv365.base.view.BaseViewModel
import vn.beldavex.tv365.db.repository.PagingSearchRepository

class HomeViewModel(pagingSearchRepository: PagingSearchRepository) : BaseViewModel() {

    fun getData() {
    }

    fun loadMore() {
    }

}
