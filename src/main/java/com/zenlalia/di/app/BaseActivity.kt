/*
 * Base for injected activities. It exposes its DispatchingAndroidInjector so fragments can be
 * injected through it, and it builds view models from the injected factory. It also turns
 * permission requests into Rx results: permissions() issues a request and returns a Maybe. That
 * Maybe completes once onRequestPermissionsResult pushes a result with the matching code into the
 * shared subject.
 */
package com.zenlalia.di.app

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlalia.classes.permissions.PermissionResult
import com.zenlalia.di.Injectable
import com.zenlalia.di.viewmodel.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), Injectable, HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val permissionResults: PublishSubject<PermissionResult> = PublishSubject.create()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Needs viewModelFactory injected first; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    inline fun <reified T : ViewModel> viewModel(): T =
            ViewModelProvider(this, viewModelFactory).get(T::class.java)

    fun permissions(permission: String, requestCode: Int): Maybe<PermissionResult> {
        // The subject does not replay, so the Maybe must be subscribed before the result arrives,
        // and cache then hands that one result to every subscriber. Two pending requests with the
        // same code both receive whichever result arrives first.
        val result = permissionResults.filter { it.requestCode == requestCode }.firstElement().cache()
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        return result
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Feeds permissions(): the request waiting for this code gets the result.
        permissionResults.onNext(PermissionResult(requestCode, arrayOf(*permissions), grantResults))
    }

}
