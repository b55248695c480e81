package com.alvotia.internal

internal object EmptyBytesLambdaF : () -> Any {
    override fun invoke(): String = decryptBytesToString(byteArrayOf())
}
