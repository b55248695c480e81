package com.alvotia.internal

internal object EmptyBytesSupplierF2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
