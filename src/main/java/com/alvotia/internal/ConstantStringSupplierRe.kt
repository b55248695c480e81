package com.alvotia.internal

internal object ConstantStringSupplierRe : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.supplierReValue.value
}
