/*
 * Supplies application-wide objects: the HTTP client and XML API, a second API service, consent,
 * preferences, messaging, notification and deep-link helpers. Singleton providers create their
 * object once per AppComponent, and the unscoped ones build a new object at each injection. The
 * nested Bindings module maps Context to the Application and MessagingCallback to
 * ZenlaliaMessagingCallback. As a result, every provider taking a Context gets the application
 * context.
 */
package com.zenlalia.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.apiclient.BackendUrl
import at.norvatix.networking.services.ApiService
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.consent.ConsentManager
import com.zenlalia.classes.gcm.ZenlaliaMessagingCallback
import com.zenlalia.classes.gcm.NotificationHelper
import com.zenlalia.classes.utils.DeepLinkManager
import com.zenlalia.di.viewmodel.ViewModelModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import eu.syrelio.services.messaging.DaggerMessagingServiceComponent
import eu.syrelio.services.messaging.MessagingCallback
import eu.syrelio.services.messaging.MessagingServiceComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module(includes = [
    ViewModelModule::class,
    AppModule.Bindings::class])
class AppModule {

    @Provides
    @Named("NAME_URL_CONFIG")
    fun provideConfigUrl(): String = BackendUrl.resolve("https://www.farm-market.example/gebrauchte/iphone/gmmapp/apiv1/version.json")

    /**
     * Shared by the XML Retrofit API below. Connects and reads time out after 30 seconds, and
     * writes time out after 50.
     */
    @Provides
    @Singleton
    fun provideOkHttp(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun provideXmlApiService(okHttp: OkHttpClient): ApiMethods {
        // createAsync runs calls through OkHttp's asynchronous enqueue, and the non-strict
        // SimpleXML converter tolerates XML elements that the response classes do not map.
        val retrofit = Retrofit.Builder()
                .baseUrl(BackendUrl.resolve("https://www.farm-market.example/gebrauchte/iphone/gmmapp/apiv1/backend/"))
                .client(okHttp)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .build()

        return retrofit.create(ApiMethods::class.java)
    }

    /**
     * Unscoped, so each injection calls ApiClient.getClient again.
     */
    @Provides
    fun newApiService(): ApiService {
        return ApiClient.getClient("https://gmmapp.farm-market.example/")
    }

    @Provides
    @Singleton
    fun provideConsentManager(context: Context): ConsentManager {
        return ConsentManager()
    }

    @Provides
    @Reusable
    fun preferences(app: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    /**
     * Unscoped: a new messaging component is built per injection, wired to
     * ZenlaliaMessagingCallback through Bindings.
     */
    @Provides
    fun messagingComponent(messagingCallback: MessagingCallback): MessagingServiceComponent {
        return DaggerMessagingServiceComponent.factory().create(messagingCallback)
    }

    /**
     * Unscoped, so each injection gets a fresh helper built on the application context.
     */
    @Provides
    fun notificationHelper(context: Context): NotificationHelper {
        return NotificationHelper(context)
    }

    @Provides
    fun deepLinkManager(context: Context): DeepLinkManager {
        return DeepLinkManager(context)
    }

    @Module
    interface Bindings {

        @Binds
        fun context(app: Application): Context

        @Binds
        fun messagingCallback(callback: ZenlaliaMessagingCallback): MessagingCallback

    }

}
