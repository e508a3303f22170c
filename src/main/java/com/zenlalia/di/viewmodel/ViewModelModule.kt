/*
 * Contributes four ViewModel bindings to a Dagger multibound map, each keyed by its own class
 * through ViewModelKey, and exposes ViewModelFactory as the ViewModelProvider.Factory. Dagger
 * assembles those entries into the constructor map that the factory searches.
 */
package com.zenlalia.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlalia.gui.classifieds.ClassifiedsViewModel
import com.zenlalia.gui.gmm.GmmViewModel
import com.zenlalia.gui.photocontest.PhotoContestViewModel
import com.zenlalia.gui.videos.VideoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    @ViewModelKey(VideoViewModel::class)
    @IntoMap
    abstract fun bindVideoViewModel(viewModel: VideoViewModel): ViewModel

    @Binds
    @ViewModelKey(GmmViewModel::class)
    @IntoMap
    abstract fun bindGmmViewModel(viewModel: GmmViewModel): ViewModel

    @Binds
    @ViewModelKey(ClassifiedsViewModel::class)
    @IntoMap
    abstract fun bindClassifiedsViewModel(viewModel: ClassifiedsViewModel): ViewModel

    @Binds
    @ViewModelKey(PhotoContestViewModel::class)
    @IntoMap
    abstract fun bindPhotoContestViewModel(viewModel: PhotoContestViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
