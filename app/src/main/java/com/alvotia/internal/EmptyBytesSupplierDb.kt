package com.alvotia.internal

internal object EmptyBytesSupplierDb : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
