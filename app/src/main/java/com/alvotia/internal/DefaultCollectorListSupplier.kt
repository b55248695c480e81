package com.alvotia.internal

class DefaultCollectorListSupplier : () -> Any {
    override fun invoke(): Any = listOf(
        FlagsSource.instance,
        OneRetryPolicy.INSTANCE,
        DisabledFeature.INSTANCE,
        NullCounterState.instance,
        NetworkCapabilityFlags.INSTANCE,
        AndroidBuildGate.INSTANCE,
    )

    companion object {
        @JvmField
        val INSTANCE = DefaultCollectorListSupplier()
    }
}
