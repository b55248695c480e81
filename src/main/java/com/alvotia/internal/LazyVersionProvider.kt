package com.alvotia.internal

internal object LazyVersionProvider : () -> String {
    override fun invoke(): String =
        LazySingletonRegistry.version.value
}
