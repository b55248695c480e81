package com.alvotia.internal

internal object EmptyBytesSupplierA3 : Function0<Any?> {
    override fun invoke(): Any? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
