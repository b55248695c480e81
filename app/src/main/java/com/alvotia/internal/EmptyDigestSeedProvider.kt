package com.alvotia.internal

object EmptyDigestSeedProvider : () -> Any? {

    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
