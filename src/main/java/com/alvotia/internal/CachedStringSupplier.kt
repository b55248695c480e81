/*
 * Returns LazyHolder's cachedString value on each call.
 */
package com.alvotia.internal

internal object CachedStringSupplier : () -> Any {
    override fun invoke(): Any {
        return LazyHolder.cachedString.value
    }
}
