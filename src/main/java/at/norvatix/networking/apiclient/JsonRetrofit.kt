package at.norvatix.networking.apiclient

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit instances of the JSON services. The entities are Kotlin data classes without
 * no-arg constructors (and PremiumLevel is read by its Moshi @Json names), so Moshi with its
 * reflective Kotlin adapter converts them.
 */
internal object JsonRetrofit {

    private val moshi: Moshi by lazy {
        Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    /**
     * Shared by every JSON service, with the same time-outs as the XML backend's client.
     */
    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build()
    }

    /**
     * createAsync runs calls on OkHttp's threads, since most callers do not add subscribeOn.
     */
    fun build(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve(baseUrl))
            .client(okHttp)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
