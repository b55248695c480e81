package com.alvotia.internal

/**
 * Supplies the value of the lazy [LazySingletonRegistry.androidIdKey].
 */
internal object StringConstantSupplierD : () -> String {

    override fun invoke(): String {
        return LazySingletonRegistry.androidIdKey.value
    }
}
