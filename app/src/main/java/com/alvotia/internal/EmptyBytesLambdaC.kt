package com.alvotia.internal

internal object EmptyBytesLambdaC : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
