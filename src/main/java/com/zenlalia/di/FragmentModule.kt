/*
 * Registers fragments for Dagger's Android injection and generates one @PerFragment subcomponent
 * per fragment type. The module is installed directly on AppComponent, so these subcomponents are
 * children of the application component, not of an activity subcomponent. They see application
 * bindings but none scoped to an activity.
 */
package com.zenlalia.di

import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment
import com.zenlalia.gui.home.fragments.SettingsFragment
import com.zenlalia.gui.photocontest.list.EpoxyPhotoContestListFragment
import com.zenlalia.gui.videos.fragments.EpoxyVideoListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FragmentModule {

    @PerFragment
    @ContributesAndroidInjector
    fun provideClassifiedsListFragment(): EpoxyClassifiedsListFragment

    @PerFragment
    @ContributesAndroidInjector
    fun provideSettingsFragment(): SettingsFragment

    @PerFragment
    @ContributesAndroidInjector
    fun providePhotoContestListFragment(): EpoxyPhotoContestListFragment

    @PerFragment
    @ContributesAndroidInjector
    fun provideGmmListFragment(): EpoxyGmmListFragment

    @PerFragment
    @ContributesAndroidInjector
    fun provideVideoListFragment(): EpoxyVideoListFragment

}
