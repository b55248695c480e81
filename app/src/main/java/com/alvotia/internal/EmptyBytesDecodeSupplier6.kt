package com.alvotia.internal

internal object EmptyBytesDecodeSupplier6 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
