package com.alvotia.internal

internal object EmptyBytesDecoderSupplierL2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
