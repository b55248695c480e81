package com.alvotia.internal

internal object EmptyBytesSupplierF3 : Function0<Any?> {
    override fun invoke(): Any? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
