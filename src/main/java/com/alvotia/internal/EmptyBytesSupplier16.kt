package com.alvotia.internal

object EmptyBytesSupplier16 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
