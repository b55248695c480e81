package com.alvotia.internal

internal object EmptyBytesSupplierS1 : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
