package com.alvotia.internal

object DeferredStringSupplier : () -> String {
    override fun invoke(): String =         LazySingletonRegistry.deferredStringLazy.value
}
