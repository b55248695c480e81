package com.alvotia.internal

internal object CheckerListSupplier : () -> List<BaseKey> {
    override fun invoke(): List<BaseKey> {
        return mutableListOf(DefaultInstance.INSTANCE,
            EmptySupplement.INSTANCE,
            DefaultConfig.INSTANCE,
            DefaultBaseKey.INSTANCE,
            DefaultSink.INSTANCE,
            SingletonBaseKey)
    }
}
