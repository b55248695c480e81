package com.alvotia.internal

class DecodedStringSupplierKappa : () -> Any {
    override fun invoke(): Any = StringDecoder.decryptBytesToString(
        byteArrayOf(),
    )

    companion object {
        @JvmField
        val INSTANCE = DecodedStringSupplierKappa()
    }
}
