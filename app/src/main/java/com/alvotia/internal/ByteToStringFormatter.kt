package com.alvotia.internal

internal object ByteToStringFormatter : Function1<Any?, String?> {
    override fun invoke(b: Any?): String =
        String.format("", (b as Number).toByte())
}
