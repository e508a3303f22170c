/*
 * Generates an unscoped Android injector subcomponent so GlobalAdManager can receive member
 * injection.
 */
package com.zenlalia.di

import com.zenlalia.classes.ads.GlobalAdManager
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ServiceModule {

    @ContributesAndroidInjector
    fun provideGlobalAdManager(): GlobalAdManager

}
