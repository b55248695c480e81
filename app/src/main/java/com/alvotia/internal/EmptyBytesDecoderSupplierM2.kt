package com.alvotia.internal

internal object EmptyBytesDecoderSupplierM2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
