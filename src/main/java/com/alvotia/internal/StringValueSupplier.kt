package com.alvotia.internal

/**
 * StringValueSupplier : Supplies the lazily computed string held by
 * [LazySingletonRegistry.lazyString].
 */
object StringValueSupplier : () -> String {

    override fun invoke(): String {
        return LazySingletonRegistry.lazyString.value
    }

}
