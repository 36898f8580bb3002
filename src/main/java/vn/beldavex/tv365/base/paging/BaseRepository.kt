/*
 * Builds a Listing for a paged list. A subclass supplies a factory of page-keyed sources for a
 * given value. listing passes that factory's paged LiveData, the network and initial-load states
 * of the newest source, a refresh action that invalidates it, and a retry action into the Listing.
 * Because the states are switchMapped over sourceLiveData, each new source made after an
 * invalidation moves observers onto its own LiveData.
 */
package vn.beldavex.tv365.base.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.db.repository.paging.Listing

/**
 * A repository whose lists depend on one value (a query, for example).
 */
abstract class BaseRepository<Key : Any, Value : Any>(private val retryExecutor: Executor) {

    abstract fun getDataSourceFactory(value: String?, coroutineScope: CoroutineScope): BaseDataSourceFactory<Key, Value>

    fun getVideos(value: String?, pageSize: Int, coroutineScope: CoroutineScope): Listing<Value> {
        val sourceFactory = getDataSourceFactory(value, coroutineScope)
        // The retry executor also serves as the fetch executor, so page loads and retries run on
        // the same executor.
        return listing(sourceFactory, sourceFactory.sourceLiveData, pageSize, retryExecutor)
    }
}

/**
 * The Listing of a factory's pages; its states and actions follow the newest source.
 */
fun <Key : Any, Value : Any> listing(
    sourceFactory: DataSource.Factory<Key, Value>,
    sourceLiveData: LiveData<out BasePageKeyedSource<Key, Value>>,
    pageSize: Int,
    fetchExecutor: Executor
): Listing<Value> = Listing(
    sourceFactory.toLiveData(pageSize = pageSize, fetchExecutor = fetchExecutor),
    sourceLiveData.switchMap { it.networkState },
    sourceLiveData.switchMap { it.initialLoad },
    { sourceLiveData.value?.invalidate() },
    { sourceLiveData.value?.retryAllFailed() }
)
