package com.alvotia.internal

internal object EmptyBytesSupplierRfa : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
