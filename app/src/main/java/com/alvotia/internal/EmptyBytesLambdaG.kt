package com.alvotia.internal

internal object EmptyBytesLambdaG : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
