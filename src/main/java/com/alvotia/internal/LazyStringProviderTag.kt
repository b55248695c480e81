package com.alvotia.internal

/**
 * Provider that returns the value of LazySingletonRegistry.tagValue cast to String, failing on
 * other types.
 */
internal object LazyStringProviderTag : () -> Any? {
    override fun invoke(): Any? =
        LazySingletonRegistry.tagValue.value as String
}
