/*
 * Room database over the chanel and vdf tables, exposing one DAO for each table.
 */
package vn.beldavex.tv365.db.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.models.local.RoomVideo

/**
 * This is version 1, so any change to either entity's columns needs a version bump.
 */
@Database(entities = [RoomChanel::class, RoomVideo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun channelDao(): ChannelDao
    abstract fun videoDao(): VideoDao

}
