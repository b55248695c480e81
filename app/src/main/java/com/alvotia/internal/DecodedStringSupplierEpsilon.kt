package com.alvotia.internal

class DecodedStringSupplierEpsilon : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierEpsilon()
    }
}
