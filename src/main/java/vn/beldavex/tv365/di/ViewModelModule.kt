/*
 * Registers Koin factories for the app's screen ViewModels. Four take nothing, three get one
 * dependency from the container, and four also need a SavedStateHandle passed in when they are
 * resolved. Koin builds each ViewModel lazily, the first time a screen asks for it.
 */
package vn.beldavex.tv365.di

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import vn.beldavex.tv365.db.repository.PagingHistoryRepository
import vn.beldavex.tv365.db.repository.PagingRelatedRepository
import vn.beldavex.tv365.db.repository.PagingSearchRepository
import vn.beldavex.tv365.db.repository.PagingChannelRepository
import vn.beldavex.tv365.db.repository.PagingVideoRepository
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.ui.view.fragment.channel.ChannelViewModel
import vn.beldavex.tv365.ui.view.fragment.content.ContentViewModel
import vn.beldavex.tv365.ui.view.fragment.follow.FollowViewModel
import vn.beldavex.tv365.ui.view.fragment.home.HomeViewModel
import vn.beldavex.tv365.ui.view.fragment.library.LibraryViewModel
import vn.beldavex.tv365.ui.view.fragment.main.MainViewModel
import vn.beldavex.tv365.ui.view.fragment.media.detail.DetailViewModel
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerViewModel
import vn.beldavex.tv365.ui.view.fragment.notification.NotificationViewModel
import vn.beldavex.tv365.ui.view.fragment.search.SearchViewModel
import vn.beldavex.tv365.ui.view.fragment.splash.SplashViewModel
import vn.beldavex.tv365.ui.view.fragment.trend.TrendViewModel

/**
 * The repositories and ChannelDao requested with get() must be declared in other loaded modules,
 * or resolution fails when a screen first asks for its ViewModel.
 */
val viewModelModule = module {
    viewModel { SplashViewModel() }
    viewModel { MainViewModel() }
    viewModel { ContentViewModel() }
    viewModel { PlayerViewModel() }
    viewModel { HomeViewModel(get<PagingSearchRepository>()) }
    viewModel { TrendViewModel(get<PagingVideoRepository>()) }
    // FollowViewModel gets the DAO directly, not a paging repository.
    viewModel { FollowViewModel(get<ChannelDao>()) }
    viewModel { NotificationViewModel() }
    // The handle comes from the definition parameters, so the caller must pass a SavedStateHandle
    // when it resolves this ViewModel.
    viewModel { (handle: SavedStateHandle) ->
        LibraryViewModel(get<PagingHistoryRepository>(), handle)
    }
    // HomeViewModel also requests PagingSearchRepository. Whether the two share an instance
    // depends on how that repository is declared.
    viewModel { (handle: SavedStateHandle) -> SearchViewModel(get<PagingSearchRepository>(), handle) }
    viewModel { (handle: SavedStateHandle) ->
        ChannelViewModel(
            get<PagingChannelRepository>(),
            handle
        )
    }
    viewModel { (handle: SavedStateHandle) -> DetailViewModel(get<PagingRelatedRepository>(), handle) }
}
