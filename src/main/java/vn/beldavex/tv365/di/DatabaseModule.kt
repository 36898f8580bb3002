/*
 * Registers a Koin module providing one shared Room database and its channel and video DAOs as
 * singletons.
 */
package vn.beldavex.tv365.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import vn.beldavex.tv365.db.source.local.AppDatabase

val databaseModule = module {
    single {
        // A schema version change without a migration wipes stored data, and queries may run on
        // the main thread.
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "tv365-db"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
    // Each DAO comes from that same database instance.
    single { get<AppDatabase>().channelDao() }
    single { get<AppDatabase>().videoDao() }
}
