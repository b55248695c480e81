package com.alvotia.internal

/**
 * Supplies the value of the lazy [LazySingletonRegistry.locationFixKey].
 */
internal object StringConstantSupplierB : () -> String {

    override fun invoke(): String {
        return LazySingletonRegistry.locationFixKey.value
    }
}
