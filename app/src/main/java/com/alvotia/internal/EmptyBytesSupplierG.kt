package com.alvotia.internal

internal object EmptyBytesSupplierG : () -> Any {
    override fun invoke(): Any {
        return ObfuscatedString.decode(byteArrayOf())
    }
}
