/*
 * Koin module that registers app-wide singletons: private shared preferences named tv365, a fixed
 * pool of five threads, a player fragment and the paging repositories. Each get() resolves a
 * constructor argument by its type from the definitions loaded into Koin.
 */
package vn.beldavex.tv365.di

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import vn.beldavex.tv365.db.repository.PagingChannelRepository
import vn.beldavex.tv365.db.repository.PagingHistoryRepository
import vn.beldavex.tv365.db.repository.PagingRelatedRepository
import vn.beldavex.tv365.db.repository.PagingSearchRepository
import vn.beldavex.tv365.db.repository.PagingVideoRepository
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerFragment

val applicationModule = module {
    single {
        androidContext().getSharedPreferences("tv365", Context.MODE_PRIVATE)
    }

    // The explicit Executor type makes get() requests for Executor resolve to this pool.
    single<Executor> {
        Executors.newFixedThreadPool(5)
    }

    // single keeps one PlayerFragment for the app's lifetime rather than a new one per request.
    single {
        PlayerFragment(get())
    }

    single {
        PagingSearchRepository(get(), get())
    }

    single {
        PagingChannelRepository(get(), get(), get())
    }

    single {
        PagingVideoRepository(get(), get(), get())
    }

    single {
        PagingRelatedRepository(get(), get(), get())
    }

    single {
        PagingHistoryRepository(get(), get(), get())
    }
}
