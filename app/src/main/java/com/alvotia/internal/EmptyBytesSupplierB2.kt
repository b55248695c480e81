package com.alvotia.internal

internal object EmptyBytesSupplierB2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
