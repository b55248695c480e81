/*
 * Reads LazySingletonRegistry.serialHash.value and casts it to String, throwing if the value is
 * null or not a String.
 */
package com.alvotia.internal

internal object SerialHashSupplier : () -> Any? {
    override fun invoke(): Any? = LazySingletonRegistry.serialHash.value as String
}
