package com.zenlalia.classes.utils

sealed class Resource<out T>(open val data: T?) {
    /**
     * Empty always carries null data.
     */
    class Empty<out T> : Resource<T>(null) {
        override fun toString(): String = "∅"
    }

    data class Loading<out T>(override val data: T? = null) : Resource<T>(data) {
        override fun toString(): String = "↺ $data"
    }

    data class Success<T>(override val data: T?) : Resource<T>(data) {
        override fun toString(): String = "✔ $data"
    }

    data class Error<out T>(override val data: T? = null, val error: Throwable) : Resource<T>(data) {
        override fun toString(): String = "❌ $data; error=$error"
    }

    /**
     * Success keeps its old data when other is null; Loading and Error take other even if null.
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
     * Keeps the state but swaps the data; Success throws on null, Error keeps its throwable.
     */
    fun <R : Any?> map(data: R?): Resource<R> {
        return when (this) {
            is Loading -> Loading(data = data)
            is Error<T> -> Error(data = data, error = error)
            is Success<T> -> Success(data = data!!)
            is Empty<T> -> Empty()
        }
    }

    /**
     * A Success may hold null data, so isSuccess alone does not imply data.
     */
    fun isSuccessWithData() = this is Success && data != null
    fun isErrorWithData() = this is Error && data != null
    fun isSuccess() = this is Success
    fun isLoading() = this is Loading
    fun isError() = this is Error

    @Deprecated(message = "Do not use this method", replaceWith = ReplaceWith("nonNull Check"))
    fun getDataNonNull(): T = data!!

}
