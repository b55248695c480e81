package com.alvotia.internal

internal object DefaultBytesSupplierV : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
