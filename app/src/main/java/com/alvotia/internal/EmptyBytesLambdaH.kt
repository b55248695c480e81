package com.alvotia.internal

internal object EmptyBytesLambdaH : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
