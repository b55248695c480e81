package com.alvotia.internal

internal object CheckerListSupplier : () -> List<BaseKey> {
    override fun invoke(): List<BaseKey> {
        return mutableListOf(DefaultInstance,
            EmptySupplement,
            DefaultConfig,
            DefaultBaseKey,
            DefaultSink,
            SingletonBaseKey)
    }
}
