package com.alvotia.internal

internal object EmptyBytesDecodeSupplier5 : () -> String {
    override fun invoke(): String {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
