package com.alvotia.internal

/**
 * Supplies the value of the lazy [LazySingletonRegistry.usageStatsKey].
 */
internal object StringConstantSupplierA : () -> String {

    override fun invoke(): String {
        return LazySingletonRegistry.usageStatsKey.value
    }
}
