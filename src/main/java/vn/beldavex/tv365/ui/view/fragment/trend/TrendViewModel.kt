/*
 * Gets a paged Listing of videos from PagingVideoRepository once, when constructed. It exposes the
 * listing's LiveData for the data and the load states, and forwards refresh and retry to the
 * listing's callbacks. The scope given to the repository is ended when the view model is cleared.
 */
package vn.beldavex.tv365.ui.view.fragment.trend

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import vn.beldavex.tv365.base.view.BaseViewModel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.NetworkState
import vn.beldavex.tv365.db.repository.PagingVideoRepository
import vn.beldavex.tv365.db.repository.paging.Listing

class TrendViewModel(pagingVideoRepository: PagingVideoRepository) : BaseViewModel() {
    val job: CompletableJob = Job()
    /**
     * Coroutines in this scope run on the IO dispatcher and stop when job is cancelled.
     */
    val viewModelScope: CoroutineScope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Because this is built only once, data, networkState and refreshState all come from the same
     * listing.
     */
    private val repoResult: Listing<Item> = pagingVideoRepository.getVideos(viewModelScope, 25)
    val data: LiveData<PagedList<Item>> = repoResult.pagedList
    val networkState: LiveData<NetworkState> = repoResult.networkState
    val refreshState: LiveData<NetworkState> = repoResult.refreshState

    fun refresh() {
        repoResult.refresh.invoke()
    }

    fun retry() {
        repoResult.retry.invoke()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any repository work still running in viewModelScope.
        job.cancel()
    }
}
