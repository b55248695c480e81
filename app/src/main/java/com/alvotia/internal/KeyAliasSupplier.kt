package com.alvotia.internal

internal object KeyAliasSupplier : () -> String {
    override fun invoke(): String = defaultKeyAliasLazy.value
}
