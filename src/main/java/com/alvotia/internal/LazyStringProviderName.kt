package com.alvotia.internal

/**
 * Provider that returns the value of LazySingletonRegistry.nameValue cast to String, failing on
 * other types.
 */
internal object LazyStringProviderName : () -> Any? {
    override fun invoke(): Any? =
        LazySingletonRegistry.nameValue.value as String
}
