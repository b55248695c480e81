package com.alvotia.internal

class DecodedStringSupplierBeta : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierBeta()
    }
}
