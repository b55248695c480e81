package com.alvotia.internal

internal object EmptyBytesSupplierH2 : () -> String? {
    override fun invoke(): String? =
        StringDecoder.decryptBytesToString(byteArrayOf())
}
