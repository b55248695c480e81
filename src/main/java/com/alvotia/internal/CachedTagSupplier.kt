package com.alvotia.internal

internal object CachedTagSupplier : () -> String {
    override fun invoke(): String {
        return LazySingletonRegistry.cachedTag.value
    }
}
