package vn.beldavex.tv365.base.paging

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import java.util.concurrent.Executor
import org.koin.core.KoinComponent
import org.koin.core.inject
import vn.beldavex.tv365.db.repository.NetworkState

/**
 * A page-keyed source whose subclasses load a page in loadData and report it through
 * loadSuccess, loadFailure or handleIsNotSuccessful. Loads before the first page are not made.
 * A failed load is kept so retryAllFailed can run it again on the retry executor.
 */
abstract class BasePageKeyedSource<Key : Any, Value : Any>(private val retryExecutor: Executor) :
    PageKeyedDataSource<Key, Value>(), KoinComponent {

    companion object {
        /** Setting (in the app's SharedPreferences) that holds the YouTube Data API key. */
        const val API_KEY = "youtube_api_key"
    }

    private val preferences: SharedPreferences by inject()

    val networkState = MutableLiveData<NetworkState>()

    val initialLoad = MutableLiveData<NetworkState>()

    private var initialCallback: LoadInitialCallback<Key, Value>? = null

    private var afterCallback: LoadCallback<Key, Value>? = null

    private var nextPageKey: Key? = null

    private var retry: (() -> Unit)? = null

    abstract fun loadData(isInitial: Boolean)

    fun getNextPageKey(): Key? = nextPageKey

    /**
     * The query every request starts from: the API key.
     */
    fun createParam(): MutableMap<String, String> =
        hashMapOf("key" to (preferences.getString(API_KEY, "") ?: ""))

    override fun loadInitial(params: LoadInitialParams<Key>, callback: LoadInitialCallback<Key, Value>) {
        initialCallback = callback
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)
        loadData(true)
    }

    override fun loadAfter(params: LoadParams<Key>, callback: LoadCallback<Key, Value>) {
        afterCallback = callback
        nextPageKey = params.key
        networkState.postValue(NetworkState.LOADING)
        loadData(false)
    }

    override fun loadBefore(params: LoadParams<Key>, callback: LoadCallback<Key, Value>) {
    }

    /**
     * An empty key, as the models hold when a response has no page token, means there is no such
     * page.
     */
    fun loadSuccess(isInitial: Boolean, data: List<Value>, prevKey: Key? = null, nextKey: Key? = null) {
        retry = null
        val next = nextKey?.takeUnless { it == "" }
        if (isInitial) {
            initialCallback?.onResult(data, prevKey?.takeUnless { it == "" }, next)
            initialLoad.postValue(NetworkState.LOADED)
        } else {
            afterCallback?.onResult(data, next)
        }
        networkState.postValue(NetworkState.LOADED)
    }

    fun loadFailure(isInitial: Boolean, msg: String?) {
        retry = { loadData(isInitial) }
        val error = NetworkState.error(msg)
        if (isInitial) {
            initialLoad.postValue(error)
        }
        networkState.postValue(error)
    }

    fun handleIsNotSuccessful(isInitial: Boolean, code: Int) {
        loadFailure(isInitial, "HTTP $code")
    }

    fun retryAllFailed() {
        val failed = retry
        retry = null
        failed?.let { retryExecutor.execute(it) }
    }
}
