/*
 * Registers the activities that Dagger's Android injector can inject. Each contributor method
 * generates a subcomponent for that activity type, and with @PerActivity, bindings of that scope
 * live once per activity injector.
 */
package com.zenlalia.di

import com.zenlalia.gui.billing.ui.UpsellingActivity
import com.zenlalia.gui.chat.SendbirdChatActivity
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityModule {

    @PerActivity
    @ContributesAndroidInjector
    fun provideMainActivity(): MainNavigationDrawerActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideUpsellingActivity(): UpsellingActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideClassifiedDetailActivity(): ClassifiedDetailActivity

    @PerActivity
    @ContributesAndroidInjector
    fun provideChatActivity(): SendbirdChatActivity

}
