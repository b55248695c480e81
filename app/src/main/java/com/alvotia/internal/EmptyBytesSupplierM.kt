package com.alvotia.internal

internal object EmptyBytesSupplierM : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
