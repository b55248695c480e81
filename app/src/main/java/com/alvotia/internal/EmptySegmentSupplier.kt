package com.alvotia.internal

internal object EmptySegmentSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
