package com.alvotia.internal

internal object EmptyBytesDecoderSupplierJ2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
