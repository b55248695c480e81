package com.alvotia.internal

internal object EmptyBytesSupplierDx : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
