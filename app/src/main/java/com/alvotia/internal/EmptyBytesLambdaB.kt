package com.alvotia.internal

internal object EmptyBytesLambdaB : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
