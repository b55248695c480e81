package com.alvotia.internal

internal object DefaultBytesSupplierD : () -> Any? {
    override fun invoke(): Any {
        return PayloadCodec.decryptBytesToString(byteArrayOf())
    }
}
