package com.alvotia.internal

object EmptyBytesSupplier17 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
