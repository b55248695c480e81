package com.alvotia.internal

internal object DefaultBytesSupplierM : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
