package com.alvotia.internal

internal object LazyAppIdProvider : () -> String {
    override fun invoke(): String =
        LazySingletonRegistry.appId.value
}
