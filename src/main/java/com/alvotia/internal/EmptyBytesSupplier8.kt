package com.alvotia.internal

object EmptyBytesSupplier8 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
