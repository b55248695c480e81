/*
 * Reads LazySingletonRegistry.key.value on each call and returns it as a nullable string.
 */
package com.alvotia.internal

internal object LazyKeySupplier : Function0<String?> {
    override fun invoke(): String? {
        return LazySingletonRegistry.key.value
    }
}
