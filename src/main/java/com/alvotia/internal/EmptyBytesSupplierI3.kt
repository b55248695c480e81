package com.alvotia.internal

internal object EmptyBytesSupplierI3 : Function0<Any?> {
    override fun invoke(): Any? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
