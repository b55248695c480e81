package com.alvotia.internal

internal object EmptyBytesSupplierI2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
