/*
 * Sealed outcome type for live-stream data: Success holds data, Failure holds a string code and a
 * Throwable, and Loading and Idle are singletons. map transforms the data inside a Success and
 * passes Loading or Failure through unchanged. The companion builds failures from a message or
 * from a Throwable. Equality is by data for Success, by code and error for Failure, and by
 * identity for the singletons.
 */
package com.telvilia.mobile.domain.livestream.internal

import com.telvilia.mobile.network.core.error.HttpNetworkError

internal sealed class Result<out R> {

    val dataOrNull: R?
        get() {
            val value = this
            return (value as? Success<R>)?.data
        }

    val isFailure: Boolean
        get() {
            return this is Failure
        }

    val isLoading: Boolean
        get() {
            return this is Loading
        }

    val isSuccess: Boolean
        get() {
            return this is Success
        }

    @Suppress("UNCHECKED_CAST")
    fun <O> map(action: (R) -> O): Result<O> {
        return when {
            isLoading -> this as Result<O>
            isFailure -> this as Result<O>
            // Idle falls through to else and becomes a failure built by createFailure with no code
            // or message supplied.
            this is Success<R> -> success(action(this.data))
            else -> createFailure()
        }
    }

    companion object {
        fun createFailure(code: String? = null, message: String? = null): Result<Nothing> {
            val code = code ?: ""
            val value = Exception(message ?: "")
            return Failure(code, value)
        }

        fun fromThrowable(error: Throwable, defaultCode: String? = null): Result<Nothing> {
            return if (error is HttpNetworkError) {
                // An HTTP error keeps its status code as text, e.g. 404 becomes code "404".
                Failure(error.statusCode.toString(), error)
            } else {
                Failure(defaultCode ?: "", error)
            }
        }

        fun <T> success(data: T) = Success(data)
    }

    class Success<out T>(val data: T) : Result<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // This agrees with equals: equal data, including two nulls, gives the same hash.
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    class Failure(val code: String, val error: Throwable) : Result<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (code != other.code) return false
            // Throwables use identity equality unless they override it, so two createFailure
            // results with the same message are not equal.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(code=$code, error=$error)"
        }
    }

    object Loading : Result<Nothing>()

    override fun equals(other: Any?): Boolean {
        /**
         * Loading and Idle use this equals; for them a matching class means the same singleton, so
         * the result is true.
         */
        if (other == null || other::class.java != this::class.java) return super.equals(other)

        if (other is Success<*> && this is Success<*>) {
            return other.data == this.data
        }

        if (other is Failure && this is Failure) {
            return other.code == this.code && other.error == this.error
        }

        return true
    }

    /**
     * Only Loading and Idle reach this, since Success and Failure override toString.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Error[code=$code,error=$error]"
            Idle -> "idle"
            Loading -> "Loading"
        }
    }

    object Idle: Result<Nothing>()

}
