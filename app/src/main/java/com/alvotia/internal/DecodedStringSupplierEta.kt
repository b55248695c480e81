package com.alvotia.internal

class DecodedStringSupplierEta : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierEta()
    }
}
