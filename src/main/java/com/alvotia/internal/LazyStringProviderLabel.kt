package com.alvotia.internal

/**
 * Provider that returns the value of LazySingletonRegistry.labelValue cast to String, failing on
 * other types.
 */
internal object LazyStringProviderLabel : () -> Any? {
    override fun invoke(): Any? =
        LazySingletonRegistry.labelValue.value as String
}
