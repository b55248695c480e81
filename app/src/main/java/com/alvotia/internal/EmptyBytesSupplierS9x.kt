package com.alvotia.internal

internal object EmptyBytesSupplierS9x : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
