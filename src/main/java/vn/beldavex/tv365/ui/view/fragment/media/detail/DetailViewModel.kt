/*
 * Holds the detail screen's state. A video id kept in SavedStateHandle drives a paged
 * related-videos query, and switchMap exposes its list, network state and refresh state. A
 * separate channel id maps to the locally stored channel. setFollow adds or removes that channel,
 * then posts the id again so the follow state is read afresh.
 */
package vn.beldavex.tv365.ui.view.fragment.media.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import vn.beldavex.tv365.base.view.BaseViewModel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.models.network.toRoomChannel
import vn.beldavex.tv365.db.repository.PagingRelatedRepository

class DetailViewModel(
    private val pagingRelatedRepository: PagingRelatedRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        const val VIDEO_ID = ""
    }

    /**
     * This scope is handed to the repository, so cancelling job in onCleared stops its paging
     * work.
     */
    val job = Job()
    val viewModelScope = CoroutineScope(job + Dispatchers.IO)

    val currentVideo = MutableLiveData<Item>()
    val currentChannel = MutableLiveData<String>()

    /**
     * Looks the channel up again on each change of currentChannel; the fragment treats a null
     * result as not followed.
     */
    val channel = Transformations.map(currentChannel) {
        pagingRelatedRepository.getChannel(it)
    }

    /**
     * Each new saved id builds a fresh repository result with a page size of 15; the three
     * LiveData below switch to that result's streams.
     */
    private val repoResult = savedStateHandle.getLiveData<String>(VIDEO_ID).map {
        pagingRelatedRepository.getVideos(viewModelScope, it, 15)
    }

    val data = repoResult.switchMap { it.pagedList }
    val networkState = repoResult.switchMap { it.networkState }
    val refreshState = repoResult.switchMap { it.refreshState }

    /**
     * Acts on the latest result only and does nothing before one exists.
     */
    fun refresh() {
        repoResult.value?.refresh?.invoke()
    }

    fun retry() {
        repoResult.value?.retry?.invoke()
    }

    /**
     * Seeds the key so that repoResult emits at start, and keeps any value already saved.
     */
    init {
        if (!savedStateHandle.contains(VIDEO_ID)) savedStateHandle.set(VIDEO_ID, "")
    }

    fun getRelated(video: Item) {
        savedStateHandle.set(VIDEO_ID, video.id)
    }

    /**
     * Inserts the channel when none is stored and deletes it otherwise. An item with no Room
     * mapping changes nothing. Posting the id again afterwards re-runs the channel lookup.
     */
    fun setFollow(item: Item) {
        if (channel.value == null) {
            item.toRoomChannel()?.let { pagingRelatedRepository.insertChannel(it) }
        } else {
            item.toRoomChannel()?.let { pagingRelatedRepository.deleteChannel(it) }
        }
        currentChannel.value = item.channelResult?.id
    }

    /**
     * Cancelling job stops the coroutines started in viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()

        job.cancel()
    }
}
