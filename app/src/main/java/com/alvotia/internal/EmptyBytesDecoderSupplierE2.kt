package com.alvotia.internal

internal object EmptyBytesDecoderSupplierE2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
