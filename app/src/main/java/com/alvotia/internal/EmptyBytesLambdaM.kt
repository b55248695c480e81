package com.alvotia.internal

internal object EmptyBytesLambdaM : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
