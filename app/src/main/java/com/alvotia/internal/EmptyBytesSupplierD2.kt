package com.alvotia.internal

internal object EmptyBytesSupplierD2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
