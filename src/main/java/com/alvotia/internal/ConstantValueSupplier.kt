package com.alvotia.internal

internal class ConstantValueSupplier : kotlin.jvm.functions.Function0<String> {
    companion object {
        val INSTANCE = com.alvotia.internal.ConstantValueSupplier()
    }
    override fun invoke(): String {
        return com.alvotia.internal.ScheduledCollector.errorMessage
    }
}
