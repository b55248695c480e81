package com.alvotia.internal

class DecodedStringSupplierOmicron : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierOmicron()
    }
}
