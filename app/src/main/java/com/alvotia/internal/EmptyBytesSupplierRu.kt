package com.alvotia.internal

internal object EmptyBytesSupplierRu : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
