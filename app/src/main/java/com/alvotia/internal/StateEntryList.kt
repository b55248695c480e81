package com.alvotia.internal

object StateEntryList : () -> Any? {

    override fun invoke(): Any? {
        return listOf(
            ReadyState,
            MaxRetryPolicy,
            SingletonEntry,
            SevenSecondInterval,
        )
    }

}
