package com.alvotia.internal

class DecodedStringSupplierTheta : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierTheta()
    }
}
