package com.alvotia.internal

internal object EmptyBytesSupplierC2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
