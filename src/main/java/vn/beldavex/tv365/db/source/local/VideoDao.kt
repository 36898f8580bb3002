/*
 * Room queries for the vdf video table. Unlike the channel DAO, getAll returns a plain list
 * ordered by key, highest first, so callers read it synchronously.
 */
package vn.beldavex.tv365.db.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import vn.beldavex.tv365.db.models.local.RoomVideo

@Dao
interface VideoDao {

    @Query("SELECT * FROM vdf ORDER BY key DESC")
    fun getAll(): List<RoomVideo>

    /**
     * Returns null when no row has that vid.
     */
    @Query("SELECT * FROM vdf where vid = :id")
    fun findById(id: String): RoomVideo?


    @Query("DELETE FROM vdf")
    fun clearAll()

    /**
     * Conflicting rows are overwritten rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg roomVideo: RoomVideo)

    @Update
    fun update(roomVideo: RoomVideo)

    @Delete
    fun delete(roomVideo: RoomVideo)

    @Query("SELECT COUNT(*) FROM vdf")
    fun countRoomVideo(): Int
}
