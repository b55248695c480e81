package com.alvotia.internal

internal object EmptyBytesDecoderSupplierI2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
