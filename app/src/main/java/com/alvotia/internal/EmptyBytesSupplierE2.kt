package com.alvotia.internal

internal object EmptyBytesSupplierE2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
