package com.alvotia.internal

internal object EmptyBytesDecoderSupplierN2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
