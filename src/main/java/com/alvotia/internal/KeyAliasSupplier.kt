package com.alvotia.internal

internal object KeyAliasSupplier : () -> String {
    override fun invoke(): String = LazyHolder.defaultKeyAliasLazy.value
}
