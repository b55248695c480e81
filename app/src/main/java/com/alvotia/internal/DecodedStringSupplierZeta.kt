package com.alvotia.internal

class DecodedStringSupplierZeta : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierZeta()
    }
}
