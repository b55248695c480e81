package com.alvotia.internal

internal object EmptyBytesSupplierN : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
