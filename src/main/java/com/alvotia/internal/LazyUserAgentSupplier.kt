/*
 * Reads LazySingletonRegistry.userAgent.value on each call and returns it as a nullable string.
 */
package com.alvotia.internal

internal object LazyUserAgentSupplier : Function0<String?> {
    override fun invoke(): String? {
        return LazySingletonRegistry.userAgent.value
    }
}
