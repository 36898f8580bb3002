package vn.beldavex.tv365.db.repository.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import vn.beldavex.tv365.db.repository.NetworkState

/**
 * What a repository hands a view model for one paged list: the pages, the state of the newest
 * load and of the first one, and the actions that reload or retry.
 */
data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
