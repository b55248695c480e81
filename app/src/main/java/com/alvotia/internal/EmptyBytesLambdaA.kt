package com.alvotia.internal

internal object EmptyBytesLambdaA : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
