package com.alvotia.internal

internal object EmptyBytesSupplierRec : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
