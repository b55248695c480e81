package com.alvotia.internal

internal object EmptyBytesDecoderSupplierH2 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
