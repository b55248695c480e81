package com.alvotia.internal

internal object EmptyBytesSupplierRs4 : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
