package com.alvotia.internal

internal object EmptyBytesDecoderSupplierK2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
