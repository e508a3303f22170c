package com.zenlalia.classes.utils

import io.reactivex.Observable

/**
 * Emits Loading first, then a Success per item. An upstream error becomes a final Error item
 * instead of an onError signal.
 */
fun <T : Any> Observable<T>.asResource(): Observable<Resource<T>> = map<Resource<T>> {
    Resource.Success(
        it
    )
}
    .onErrorReturn { Resource.Error(error = it) }
    .startWith(Resource.Loading())

inline fun <T : Any, R : Any> Observable<Resource<T>>.mapResource(crossinline block: (T) -> R): Observable<Resource<R>> =
    map<Resource<R>> { resource: Resource<T> ->
        try {
            when (resource) {
                is Resource.Empty -> Resource.Empty()
                is Resource.Success -> {
                    val value: R? = block(resource.data)
                    // A null from the block yields Empty, not Success.
                    if (value != null) Resource.Success<R>(value) else Resource.Empty()
                }
                is Resource.Error -> Resource.Error(resource.data?.let { block(it) }, resource.error)
                is Resource.Loading -> Resource.Loading(resource.data?.let { block(it) })
            }
        } catch (e: Exception) {
            // Exceptions thrown by the block become an Error item and do not end the stream.
            Resource.Error(error = e)
        }
    }

fun <T : Any> Observable<Resource<List<T>>>.mapEmptyListToEmptyResource(): Observable<Resource<List<T>>> = map {
    if (it is Resource.Success && it.data.isEmpty()) {
        Resource.Empty()
    } else {
        it
    }
}

/**
 * The first item passes unchanged. Only a data-less Loading inherits the previous data; Empty and
 * Error drop it.
 */
fun <T : Any> Observable<Resource<T>>.keepData(): Observable<Resource<T>> = scan { t1, t2 ->
    if (t2.data == null && t1.data != null) {
        return@scan when (t2) {
            is Resource.Empty -> Resource.Empty<T>()
            is Resource.Success -> t2
            is Resource.Error -> Resource.Error<T>(error = t2.error)
            is Resource.Loading -> Resource.Loading<T>(t1.data)
        }
    } else {
        return@scan t2
    }
}
