package com.alvotia.internal

class DefaultCollectorListSupplier : () -> Any {
    override fun invoke(): Any = listOf(
        FlagsSource.INSTANCE,
        OneRetryPolicy,
        DisabledFeature,
        NullCounterState.INSTANCE,
        NetworkCapabilityFlags,
        AndroidBuildGate,
    )

    companion object {
        @JvmField
        val INSTANCE = DefaultCollectorListSupplier()
    }
}
