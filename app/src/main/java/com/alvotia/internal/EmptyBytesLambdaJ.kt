package com.alvotia.internal

internal object EmptyBytesLambdaJ : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
