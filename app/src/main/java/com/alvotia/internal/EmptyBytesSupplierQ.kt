package com.alvotia.internal

internal object EmptyBytesSupplierQ : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
