package com.alvotia.internal

internal object EmptyBytesDecodeSupplier11 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
