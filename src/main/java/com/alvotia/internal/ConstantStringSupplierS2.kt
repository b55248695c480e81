package com.alvotia.internal

internal object ConstantStringSupplierS2 : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.supplierS2Value.value
}
