package com.alvotia.internal

internal object EmptyBytesSupplierL3 : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
