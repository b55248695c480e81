package com.alvotia.internal

internal object EmptyBytesDecoderSupplierF2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
