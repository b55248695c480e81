package com.alvotia.internal

/**
 * Supplies the value of the lazy [LazySingletonRegistry.appNameKey].
 */
internal object StringConstantSupplierC : () -> String {

    override fun invoke(): String {
        return LazySingletonRegistry.appNameKey.value
    }
}
