package com.alvotia.internal

class DecodedStringSupplierGamma : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierGamma()
    }
}
