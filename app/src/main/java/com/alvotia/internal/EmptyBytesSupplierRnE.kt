package com.alvotia.internal

internal object EmptyBytesSupplierRnE : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
