package com.alvotia.internal

internal object CachedLabelSupplier : () -> String {
    override fun invoke(): String {
        return LazySingletonRegistry.cachedLabel.value
    }
}
