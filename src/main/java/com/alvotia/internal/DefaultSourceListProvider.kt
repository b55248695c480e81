package com.alvotia.internal

public object DefaultSourceListProvider : () -> List<Any> {

    override fun invoke(): List<Any> {
        return listOf(
            EventKey.INSTANCE,
            FallbackSettings.INSTANCE,
            SourceResultUnknown.instance
        )
    }
}
