package com.alvotia.internal

internal object EmptyBytesDecoderSupplierG2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
