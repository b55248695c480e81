package com.alvotia.internal

object ConstantStringSupplier1 : Function0<String?> {
    override fun invoke(): String? = LazySingletonRegistry.emulatorCheck.value
}
