package com.alvotia.internal

internal object DefaultBytesSupplierP : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
