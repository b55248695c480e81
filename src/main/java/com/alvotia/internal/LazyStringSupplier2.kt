package com.alvotia.internal

object LazyStringSupplier2 : () -> String {
    override fun invoke(): String =         LazySingletonRegistry.stringLazy.value
}
