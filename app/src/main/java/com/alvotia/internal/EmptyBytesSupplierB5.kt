package com.alvotia.internal

internal object EmptyBytesSupplierB5 : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
