/*
 * Room queries for the chanel table. It gives observers a live list ordered by key, and also
 * offers synchronous lookup by cid, bulk inserts, updates, deletes, a clear and a row count.
 */
package vn.beldavex.tv365.db.source.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import vn.beldavex.tv365.db.models.local.RoomChanel

@Dao
interface ChannelDao {

    @Query("SELECT * FROM chanel ORDER BY `key` ASC")
    fun getAll(): LiveData<List<RoomChanel>>

    @Query("SELECT * FROM chanel where cid = :id")
    fun findById(id: String): RoomChanel?


    @Query("DELETE FROM chanel")
    fun clearAll()

    /**
     * If a row conflicts, it is replaced instead of aborting, so inserting an already stored
     * channel again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg roomChannel: RoomChanel)

    @Update
    fun update(roomChannel: RoomChanel)

    @Delete
    fun delete(roomChannel: RoomChanel)

    @Query("SELECT COUNT(*) FROM chanel")
    fun countRoomChanel(): Int
}
