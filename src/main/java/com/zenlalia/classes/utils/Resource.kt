/*
 * Models a loaded value as Empty, Loading, Success or Error, each optionally carrying data, and
 * adds Observable operators for such streams. asResource wraps a plain stream, starting with
 * Loading and turning an error into a final Error item. mapResource maps the data inside each
 * state. mapEmptyListToEmptyResource and keepData adjust successive items.
 */
package com.zenlalia.classes.utils

import io.reactivex.Observable

sealed class Resource<out T>(open val data: T?) {
    class Empty<out T> : Resource<T>(null) {
        override fun toString(): String = "∅"
    }

    data class Loading<out T>(override val data: T? = null) : Resource<T>(data) {
        override fun toString(): String = "↺ $data"
    }

    data class Success<T>(override val data: T?) : Resource<T>(data) {
        override fun toString(): String = "✔ $data"
    }

    data class Error<out T>(override val data: T? = null, val exception: Throwable) : Resource<T>(data) {
        override fun toString(): String = "❌ $data; error=$exception"
    }

    /**
     * Success keeps its old data when other is null, while Loading and Error take other even if it
     * is null. Empty stays Empty.
     */
    fun replaceData(other: @UnsafeVariance T?): Resource<T> {
        return when (this) {
            is Loading -> copy(data = other)
            is Error<T> -> copy(data = other)
            is Success<T> -> copy(data = other ?: data)
            is Empty<T> -> Empty()
        }
    }

    /**
     * The data is replaced by a value of another type. For Success, a null argument throws because
     * of the !! check.
     */
    fun <R : Any?> map(data: R?): Resource<R> {
        return when (this) {
            is Loading -> Loading(data = data)
            is Error<T> -> Error(data = data, exception = exception)
            is Success<T> -> Success(data = data!!)
            is Empty<T> -> Empty()
        }
    }

    val isSuccessWithData get() = this is Success && data != null
    val isErrorWithData get() = this is Error && data != null
    val isSuccess get() = this is Success
    val isLoading get() = this is Loading
    val isError get() = this is Error

    // Call forms of the same checks, for callers that write isLoading() instead of isLoading.
    @JvmName("isSuccessWithDataCall")
    fun isSuccessWithData() = isSuccessWithData
    @JvmName("isLoadingCall")
    fun isLoading() = isLoading
    @JvmName("isErrorCall")
    fun isError() = isError

    @Deprecated(message = "Do not use this method", replaceWith = ReplaceWith("nonNull Check"))
    val dataNonNull: T get() = data!!

}

/**
 * onErrorReturn ends the stream with one Error item instead of an error signal.
 */
fun <T : Any> Observable<T>.asResource(): Observable<Resource<T>> = map<Resource<T>> {
    Resource.Success(
        it
    )
}
    .onErrorReturn { Resource.Error(exception = it) }
    .startWith(Resource.Loading())

inline fun <T : Any, R : Any> Observable<Resource<T>>.mapResource(crossinline block: (T) -> R): Observable<Resource<R>> =
    map<Resource<R>> { resource: Resource<T> ->
        try {
            // An exception thrown by block in any branch is caught below and turned into an Error
            // without data.
            when (resource) {
                is Resource.Empty -> Resource.Empty()
                is Resource.Success -> {
                    val value: R? = resource.data?.let { block(it) }
                    // A null from the block, or a Success without data, yields Empty, not Success.
                    if (value != null) Resource.Success<R>(value) else Resource.Empty()
                }
                is Resource.Error -> Resource.Error(resource.data?.let { block(it) }, resource.exception)
                is Resource.Loading -> Resource.Loading(resource.data?.let { block(it) })
            }
        } catch (e: Exception) {
            Resource.Error(exception = e)
        }
    }

fun <T : Any> Observable<Resource<List<T>>>.mapEmptyListToEmptyResource(): Observable<Resource<List<T>>> = map {
    // Both null and empty list data in a Success become Empty.
    if (it is Resource.Success && it.data.isNullOrEmpty()) {
        Resource.Empty()
    } else {
        it
    }
}

/**
 * scan compares each item with the previously emitted one, and the first item passes unchanged.
 * When the new item lacks data the previous one had, Loading carries that data forward, so
 * Success(list) then Loading() emits Loading(list). Error and Empty are rebuilt without data.
 */
fun <T : Any> Observable<Resource<T>>.keepData(): Observable<Resource<T>> = scan { t1, t2 ->
    if (t2.data == null && t1.data != null) {
        return@scan when (t2) {
            is Resource.Empty -> Resource.Empty<T>()
            is Resource.Success -> t2
            is Resource.Error -> Resource.Error<T>(exception = t2.exception)
            is Resource.Loading -> Resource.Loading<T>(t1.data)
        }
    } else {
        return@scan t2
    }
}
