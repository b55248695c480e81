package com.alvotia.internal

internal object EmptyBytesSupplierO : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
