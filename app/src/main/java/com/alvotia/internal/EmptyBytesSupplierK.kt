package com.alvotia.internal

internal object EmptyBytesSupplierK : () -> Any {
    override fun invoke(): Any {
        return ObfuscatedString.decode(byteArrayOf())
    }
}
