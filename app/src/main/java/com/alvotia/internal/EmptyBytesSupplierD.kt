package com.alvotia.internal

internal object EmptyBytesSupplierD : () -> Any {
    override fun invoke(): Any {
        return ObfuscatedString.decode(byteArrayOf())
    }
}
