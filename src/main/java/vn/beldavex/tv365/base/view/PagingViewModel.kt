/*
 * Pages repository results for a query stored in SavedStateHandle. Each stored query is mapped to
 * a new Listing, and data, networkState and refreshState switch to that Listing's streams. refresh
 * and retry act on the latest Listing. Without a handle, these streams stay null.
 */
package vn.beldavex.tv365.base.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import vn.beldavex.tv365.base.paging.BaseRepository
import vn.beldavex.tv365.db.repository.NetworkState
import vn.beldavex.tv365.db.repository.paging.Listing

abstract class PagingViewModel<Key : Any, Value : Any>(isKey: Boolean = false, private val savedStateHandle: SavedStateHandle? = null, pageSize: Int, repository: BaseRepository<Key, Value>) : BaseViewModel() {

    companion object {
        const val VALUE = ""
    }

    private val job: CompletableJob = Job()
    /**
     * The repository loads on this IO scope; onCleared cancels it so the loads stop with the view
     * model.
     */
    private val viewModelScope = CoroutineScope(job + Dispatchers.IO)

    private val currentValue = MutableLiveData<String>()

    /**
     * Seeds the key only when it is absent, so a restored query is not overwritten on recreation.
     */
    init {
        if (savedStateHandle?.contains(VALUE) == true) {
        } else
            savedStateHandle?.set(VALUE, VALUE)

    }

    private val repoResult: LiveData<Listing<Value>>? = savedStateHandle?.getLiveData<String>(VALUE)?.let { source ->
        Transformations.map(source) { query ->
            repository.getVideos(query, pageSize, viewModelScope)
        }
    }

    var data: LiveData<PagedList<Value>>? = repoResult?.let { result -> Transformations.switchMap(result) { it.pagedList } }

    var networkState: LiveData<NetworkState>? = repoResult?.let { result -> Transformations.switchMap(result) { it.networkState } }

    var refreshState: LiveData<NetworkState>? = repoResult?.let { result -> Transformations.switchMap(result) { it.refreshState } }

    fun refresh() {
        repoResult?.value?.refresh?.invoke()
    }

    fun retry() {
        repoResult?.value?.retry?.invoke()
    }

    /**
     * With isInitial, the query applies only if this instance has none yet: a second initial call
     * is ignored.
     */
    fun setQuery(isInitial: Boolean, query: String?) {
        if (isInitial) {
            if (currentValue.value == null)
                setQuery(query)
        } else {
            setQuery(query)
        }
    }

    private fun setQuery(query: String?) {
        if (query != null) {
            // Equal queries are skipped, since setting the handle's value would re-emit it and
            // start another repository load.
            if (savedStateHandle?.get<String>(VALUE) != query) {
                savedStateHandle?.set(VALUE, query)
            }
        }
        currentValue.value = query
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
