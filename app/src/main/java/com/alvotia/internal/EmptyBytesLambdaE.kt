package com.alvotia.internal

internal object EmptyBytesLambdaE : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
