/*
 * Returns TimedLocationRequest.errorMessage as it stands at each call, not a captured copy.
 */
package com.alvotia.internal

internal object ErrorMessageSupplier : () -> Any? {
    override fun invoke(): Any? = TimedLocationRequest.errorMessage
}
