package com.alvotia.internal

class DefaultCollectorListSupplier : () -> Any {
    override fun invoke(): Any = listOf(
        FlagsSource.INSTANCE,
        OneRetryPolicy.INSTANCE,
        DisabledFeature.INSTANCE,
        NullCounterState.INSTANCE,
        NetworkCapabilityFlags.INSTANCE,
        AndroidBuildGate.INSTANCE,
    )

    companion object {
        @JvmField
        val INSTANCE = DefaultCollectorListSupplier()
    }
}
