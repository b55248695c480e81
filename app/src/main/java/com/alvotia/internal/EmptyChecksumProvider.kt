package com.alvotia.internal

object EmptyChecksumProvider : () -> Any? {

    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
