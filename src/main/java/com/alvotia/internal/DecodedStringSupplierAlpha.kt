package com.alvotia.internal

class DecodedStringSupplierAlpha : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierAlpha()
    }
}
