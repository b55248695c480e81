package com.alvotia.internal

internal object EmptyBytesSupplierUa : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
