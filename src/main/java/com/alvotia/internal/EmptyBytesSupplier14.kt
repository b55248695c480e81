package com.alvotia.internal

object EmptyBytesSupplier14 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
