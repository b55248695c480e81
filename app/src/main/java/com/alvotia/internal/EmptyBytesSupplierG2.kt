package com.alvotia.internal

internal object EmptyBytesSupplierG2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
