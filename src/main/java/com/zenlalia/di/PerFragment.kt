/*
 * Dagger scope for bindings shared within one fragment's injector subcomponent.
 */
package com.zenlalia.di

import javax.inject.Scope
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
