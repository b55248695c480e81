package com.alvotia.internal

internal object DefaultBytesSupplierJ : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
