package com.alvotia.internal

internal object EmptyBytesSupplierP : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
