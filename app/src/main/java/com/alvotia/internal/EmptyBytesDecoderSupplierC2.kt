package com.alvotia.internal

internal object EmptyBytesDecoderSupplierC2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
