package com.alvotia.internal

internal object EmptyBytesDecoderSupplierB2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
