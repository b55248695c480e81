package com.alvotia.internal

internal object DefaultBytesSupplierW : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
