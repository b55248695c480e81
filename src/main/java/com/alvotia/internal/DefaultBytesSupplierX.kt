package com.alvotia.internal

internal object DefaultBytesSupplierX : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
