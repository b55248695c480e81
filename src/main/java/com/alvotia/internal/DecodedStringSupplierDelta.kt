package com.alvotia.internal

class DecodedStringSupplierDelta : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierDelta()
    }
}
