package com.alvotia.internal

internal class DefaultStringSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        @JvmField
        val INSTANCE = com.alvotia.internal.DefaultStringSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.LazyHolder.defaultString.value
    }
}
