package com.alvotia.internal

object ConstantStringSupplier2 : Function0<String?> {
    override fun invoke(): String? = LazySingletonRegistry.sdkVersion.value
}
