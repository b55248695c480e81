package com.alvotia.internal

internal object CachedNameSupplier : () -> String {
    override fun invoke(): String {
        return LazySingletonRegistry.cachedName.value
    }
}
