package com.alvotia.internal

internal object CachedTextSupplier : () -> String {
    override fun invoke(): String {
        return LazySingletonRegistry.cachedText.value
    }
}
