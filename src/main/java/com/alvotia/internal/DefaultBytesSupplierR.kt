package com.alvotia.internal

internal object DefaultBytesSupplierR : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
