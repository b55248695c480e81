package com.alvotia.internal

internal object EmptyFrameSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
