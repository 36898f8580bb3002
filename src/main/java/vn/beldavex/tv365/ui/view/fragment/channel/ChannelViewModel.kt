/*
 * Drives the channel screen. The channel id kept in SavedStateHandle is mapped to a paged video
 * listing from the repository, and switchMap exposes that listing's paged list and states, so
 * observers always follow the current listing. A separate currentChannel LiveData is mapped to the
 * stored channel record, which setFollow checks to choose between insert and delete. Paging work
 * runs in a scope that onCleared cancels.
 */
package vn.beldavex.tv365.ui.view.fragment.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import vn.beldavex.tv365.base.view.BaseViewModel
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.models.network.channel.Channel
import vn.beldavex.tv365.db.models.network.toRoomChannel
import vn.beldavex.tv365.db.repository.PagingChannelRepository
import vn.beldavex.tv365.db.repository.paging.Listing

class ChannelViewModel(
    private val pagingChannelRepository: PagingChannelRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val job: CompletableJob = Job()
    /**
     * Paging loads run on the IO dispatcher under job, so cancelling job stops them when the view
     * model is cleared.
     */
    val viewModelScope = CoroutineScope(job + Dispatchers.IO)

    val currentChannel = MutableLiveData<String>()
    val channel: LiveData<RoomChanel> =
        Transformations.map(currentChannel, pagingChannelRepository::getChannel)

    private val repoResult: LiveData<Listing<Item>>

    init {
        // An entry is seeded when absent, so the saved-state LiveData has a value and a listing is
        // built as soon as the view model is constructed.
        if (!savedStateHandle.contains(
                CHANNEL_ID
            )){
            savedStateHandle.set(CHANNEL_ID, "")
        }
        val liveData = savedStateHandle.getLiveData<String>(CHANNEL_ID)


        repoResult = Transformations.map(liveData) {
            // Each change of the saved id builds a brand-new listing, and refresh and retry act on
            // whichever listing is current.
            pagingChannelRepository.getVideos(viewModelScope, it, 15)
        }
    }

    val data = Transformations.switchMap(repoResult) { it.pagedList }
    val networkState = Transformations.switchMap(repoResult) { it.networkState }
    val refreshState = Transformations.switchMap(repoResult) { it.refreshState }
    val dataChannel = MutableLiveData<Channel>()


    fun refresh() {
        repoResult.value?.refresh?.invoke()
    }

    fun retry() {
        repoResult.value?.retry?.invoke()
    }

    fun setChannel(isInitial: Boolean, channelId: String?) {
        if (isInitial) {
            // On an initial call an already set channel wins. This way, running init again after
            // the view is recreated does not replace a channel picked through gotoChannel.
            if (currentChannel.value == null) {
                setCurrent(channelId)
            }
        } else {
            setCurrent(channelId)
        }
    }

    private fun setCurrent(channelId: String?) {
        // The saved id is rewritten only when it differs, which avoids rebuilding the listing for
        // the same channel. A null id skips this step but still sets currentChannel to null.
        if (channelId != null && savedStateHandle.get<String>(CHANNEL_ID) != channelId) {
            savedStateHandle[CHANNEL_ID] = channelId
        }
        currentChannel.value = channelId
    }

    fun setFollow(item: Item) {
        // A stored record means the channel is followed, so the toggle deletes it; otherwise it
        // inserts it. Resetting currentChannel afterwards makes the channel mapping query the
        // record again.
        if (channel.value == null) {
            item.toRoomChannel()?.let(pagingChannelRepository::insertChannel)
        } else {
            item.toRoomChannel()?.let(pagingChannelRepository::deleteChannel)
        }

        currentChannel.value = item.channelResult?.id
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    companion object {
        const val CHANNEL_ID = ""
    }
}
