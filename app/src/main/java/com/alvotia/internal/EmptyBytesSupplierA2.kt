package com.alvotia.internal

internal object EmptyBytesSupplierA2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
