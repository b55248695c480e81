package com.alvotia.internal

internal object EmptyChunkSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
