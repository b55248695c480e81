package com.alvotia.internal

internal object EmptyBytesLambdaI : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
