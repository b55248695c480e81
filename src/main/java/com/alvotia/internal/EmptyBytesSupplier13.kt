package com.alvotia.internal

object EmptyBytesSupplier13 : Function0<String?> {
    override fun invoke(): String? = PayloadCodec.decryptBytesToString(byteArrayOf())
}
