package com.alvotia.internal

internal object EmptyPacketSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
