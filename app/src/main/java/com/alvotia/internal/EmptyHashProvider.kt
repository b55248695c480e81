package com.alvotia.internal

object EmptyHashProvider : () -> Any? {

    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
