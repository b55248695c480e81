package com.alvotia.internal

class DefaultProviderListSupplier2 : () -> Any {
    override fun invoke(): Any = listOf(DefaultProviderA, DefaultProviderB, DefaultProviderC, DefaultProviderD.INSTANCE)

    companion object {
        @JvmField
        val INSTANCE = DefaultProviderListSupplier2()
    }
}
