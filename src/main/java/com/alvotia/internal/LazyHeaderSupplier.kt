/*
 * Reads LazySingletonRegistry.header.value on each call and returns it as a nullable string.
 */
package com.alvotia.internal

internal object LazyHeaderSupplier : Function0<String?> {
    override fun invoke(): String? {
        return LazySingletonRegistry.header.value
    }
}
