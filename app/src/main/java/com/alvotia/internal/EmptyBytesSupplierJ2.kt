package com.alvotia.internal

internal object EmptyBytesSupplierJ2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
