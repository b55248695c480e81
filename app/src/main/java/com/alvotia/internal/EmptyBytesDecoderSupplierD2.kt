package com.alvotia.internal

internal object EmptyBytesDecoderSupplierD2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
