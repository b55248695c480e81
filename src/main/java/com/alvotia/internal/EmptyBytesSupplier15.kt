package com.alvotia.internal

object EmptyBytesSupplier15 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
