package com.alvotia.internal

internal object EmptyBytesLambdaK : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
