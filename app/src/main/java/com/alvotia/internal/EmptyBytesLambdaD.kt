package com.alvotia.internal

internal object EmptyBytesLambdaD : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
