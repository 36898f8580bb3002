package vn.beldavex.tv365.base.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Makes a new source on every invalidation and posts it, so the repository follows the newest.
 */
abstract class BaseDataSourceFactory<Key : Any, Value : Any> : DataSource.Factory<Key, Value>() {

    val sourceLiveData = MutableLiveData<BasePageKeyedSource<Key, Value>>()

    abstract fun getPageKeyedSource(): BasePageKeyedSource<Key, Value>

    override fun create(): DataSource<Key, Value> {
        val source = getPageKeyedSource()
        sourceLiveData.postValue(source)
        return source
    }
}
