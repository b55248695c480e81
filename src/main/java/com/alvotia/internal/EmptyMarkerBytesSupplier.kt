package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class EmptyMarkerBytesSupplier : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }

    companion object {
        val instance = EmptyMarkerBytesSupplier()
    }
}
