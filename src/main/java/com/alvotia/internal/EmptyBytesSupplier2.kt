package com.alvotia.internal

object EmptyBytesSupplier2 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
