package com.alvotia.internal

internal object EmptyBytesSupplierQ3 : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
