package com.alvotia.internal

class ConfigValueSupplier : () -> Any {
    override fun invoke(): Any = LazyHolder.lazyValue.value as String

    companion object {
        @JvmField
        val INSTANCE = ConfigValueSupplier()
    }
}
