package com.alvotia.internal

internal object EmptyBytesSupplierB3 : Function0<Any?> {
    override fun invoke(): Any? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
