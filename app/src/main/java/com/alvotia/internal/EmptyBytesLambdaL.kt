package com.alvotia.internal

internal object EmptyBytesLambdaL : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
