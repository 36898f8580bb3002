/*
 * Koin module that builds one shared OkHttp client and one Moshi instance, then three Retrofit API
 * interfaces that each reuse both through get(). Facebook and OneSignal use fixed base URLs, while
 * YouTube's is read from SharedPreferences, which the Koin graph must also provide.
 */
package vn.beldavex.tv365.di

import android.content.SharedPreferences
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import vn.beldavex.tv365.db.source.network.facebook.ApiFacebook
import vn.beldavex.tv365.db.source.network.onesignal.ApiOneSignal
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/** Setting (in the app's SharedPreferences) that holds the YouTube Data API's base URL. */
const val YOUTUBE_URL = "youtube_url"

val networkModule = module {
    single {
        // Level NONE keeps the interceptor attached but logs nothing; only the read timeout is
        // shortened to 5 seconds.
        OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
            )
            .readTimeout(5, TimeUnit.SECONDS)
            .build()
    }
    single {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    single {
        Retrofit.Builder().baseUrl("https://graph.facebook.com/v2.11/")
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get()).build().create(ApiFacebook::class.java)
    }
    single {
        Retrofit.Builder().baseUrl("https://onesignal.com/api/v1/")
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get()).build().create(ApiOneSignal::class.java)
    }

    single {
        // Read once when this singleton is first created, so later preference changes don't reach
        // the built ApiYouTube; Retrofit rejects a stored URL not ending in a slash.
        Retrofit.Builder().baseUrl(get<SharedPreferences>().getString(YOUTUBE_URL, "https://content.googleapis.com/youtube/v3/")!!)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get()).build().create(ApiYouTube::class.java)
    }
}
