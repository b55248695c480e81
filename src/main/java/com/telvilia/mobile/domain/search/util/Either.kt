/*
 * Holds exactly one of two values, and fold turns either case into one result with the matching
 * function.
 */
package com.telvilia.mobile.domain.search.util

sealed class Either<T, R> {
    data class Left<T, R>(val value: T) : Either<T, R>()
    data class Right<T, R>(val value: R) : Either<T, R>()

    fun <X> fold(onLeft: (T) -> X, onRight: (R) -> X): X {
        return when (this) {
            is Left -> onLeft(value)
            is Right -> onRight(value)
        }
    }
}
