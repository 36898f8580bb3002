// Stand-in for androidx.paging:paging-runtime-ktx 2.x, which is not served: the toLiveData
// extension that the app calls, handed on to paging-runtime 2.1.2's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    fetchExecutor: Executor
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, pageSize).setFetchExecutor(fetchExecutor).build()
