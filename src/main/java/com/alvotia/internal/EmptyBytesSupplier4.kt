package com.alvotia.internal

object EmptyBytesSupplier4 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
