package com.alvotia.internal

internal object EmptyBytesSupplierK2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
