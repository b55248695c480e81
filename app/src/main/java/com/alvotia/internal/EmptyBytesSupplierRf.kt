package com.alvotia.internal

internal object EmptyBytesSupplierRf : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
