/*
 * Root Dagger graph for the application. It installs Android injection support plus the app,
 * activity, fragment and service modules, and it injects ZenlaliaApplication. It is built through
 * Builder.create, which binds the application instance before building. It also exposes a few
 * objects directly for callers that are not injected themselves.
 */
package com.zenlalia.di.app

import android.app.Application
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.consent.ConsentManager
import com.zenlalia.di.ActivityModule
import com.zenlalia.di.FragmentModule
import com.zenlalia.di.ServiceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import eu.syrelio.services.messaging.MessagingServiceComponentProvider
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AppModule::class,
    ActivityModule::class,
    FragmentModule::class,
    ServiceModule::class])
interface AppComponent : AndroidInjector<ZenlaliaApplication>, MessagingServiceComponentProvider {

    fun consentManager(): ConsentManager

    fun apiServiceXML(): ApiMethods

    @Component.Builder
    abstract class Builder : AndroidInjector.Factory<ZenlaliaApplication> {

        /**
         * Binds the same object under two keys, so both ZenlaliaApplication and plain Application
         * can be requested. AppModule's Context binding depends on the Application one, so it must
         * be bound before build.
         */
        override fun create(app: ZenlaliaApplication): AppComponent {
            seedInstance(app)
            application(app)
            return build()
        }

        abstract fun build(): AppComponent

        @BindsInstance
        abstract fun seedInstance(application: ZenlaliaApplication): AppComponent.Builder

        @BindsInstance
        abstract fun application(application: Application): AppComponent.Builder

    }

}
