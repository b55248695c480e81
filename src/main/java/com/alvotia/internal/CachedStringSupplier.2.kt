package com.alvotia.internal

object CachedStringSupplier : () -> String {
    override fun invoke(): String =         LazySingletonRegistry.cachedStringLazy.value
}
