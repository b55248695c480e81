package com.alvotia.internal

class DecodedStringSupplierMu : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierMu()
    }
}
