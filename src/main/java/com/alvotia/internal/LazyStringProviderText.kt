package com.alvotia.internal

/**
 * Provider that returns the value of LazySingletonRegistry.textValue cast to String, failing on
 * other types.
 */
internal object LazyStringProviderText : () -> Any? {
    override fun invoke(): Any? =
        LazySingletonRegistry.textValue.value as String
}
