package com.alvotia.internal

internal object DefaultBytesSupplierL : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
