/*
 * Reads LazySingletonRegistry.registryString.value and casts it to String, throwing if the value
 * is null or not a String.
 */
package com.alvotia.internal

internal object RegistryStringSupplier : () -> Any? {
    override fun invoke(): Any? = LazySingletonRegistry.registryString.value as String
}
