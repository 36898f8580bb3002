/*
 * Sets up app-wide services when the process starts. It installs Timber's debug tree for logging,
 * then starts Koin with the application context and four modules, so injection works from then on.
 */
package vn.beldavex.tv365

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import vn.beldavex.tv365.di.applicationModule
import vn.beldavex.tv365.di.databaseModule
import vn.beldavex.tv365.di.networkModule
import vn.beldavex.tv365.di.viewModelModule

class TV365Application : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@TV365Application)
            modules(listOf(applicationModule, databaseModule, networkModule, viewModelModule))
        }
    }
}
