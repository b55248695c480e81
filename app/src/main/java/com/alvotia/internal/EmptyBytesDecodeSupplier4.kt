package com.alvotia.internal

internal object EmptyBytesDecodeSupplier4 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
