package com.alvotia.internal

internal object LongToStringConverter : Function1<Any?, String?> {
    override fun invoke(value: Any?): String = (value as Long?).toString()
}
