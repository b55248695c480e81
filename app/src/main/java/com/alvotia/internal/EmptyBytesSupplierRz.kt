package com.alvotia.internal

internal object EmptyBytesSupplierRz : Function0<Any> {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(byteArrayOf())
}
