package com.alvotia.internal

object StoredStringSupplier : () -> String {
    override fun invoke(): String =         LazySingletonRegistry.storedStringLazy.value
}
