package com.alvotia.internal

internal object StringValueSupplier5 : () -> Any? {
    override fun invoke(): Any {
        return LazySingletonRegistry.lazyString.value as String
    }
}
