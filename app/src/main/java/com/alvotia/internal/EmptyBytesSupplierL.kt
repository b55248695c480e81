package com.alvotia.internal

internal object EmptyBytesSupplierL : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
