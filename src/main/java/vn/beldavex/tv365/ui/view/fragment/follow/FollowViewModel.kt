/*
 * Exposes the followed channels straight from ChannelDao and unfollows a channel by deleting a
 * RoomChanel built from its id.
 */
package vn.beldavex.tv365.ui.view.fragment.follow

import androidx.lifecycle.LiveData

import vn.beldavex.tv365.base.view.BaseViewModel
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.source.local.ChannelDao

class FollowViewModel(
    val channelDao: ChannelDao
) : BaseViewModel() {

    val followList: LiveData<List<RoomChanel>> = channelDao.getAll()

    fun unFollow(id: String) {
        // Only the id is given to the RoomChanel constructor before it is passed to delete.
        channelDao.delete(RoomChanel(id))
    }

}
