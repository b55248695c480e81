package com.alvotia.internal

internal object EmptyBytesDecoderSupplierA : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
