package com.alvotia.internal

object EmptyBytesSupplier12 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
