package com.alvotia.internal

internal object ConstantStringSupplierS92 : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.supplierS92Value.value
}
