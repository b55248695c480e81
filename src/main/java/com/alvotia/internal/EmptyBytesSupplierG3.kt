package com.alvotia.internal

internal object EmptyBytesSupplierG3 : Function0<Any?> {
    override fun invoke(): Any? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
