package com.alvotia.internal

/**
 * Supplies the string that [decryptBytesToString] decodes from its byte array.
 */
internal object ByteDecodeSupplierL : () -> String {

    override fun invoke(): String {
        return decryptBytesToString(byteArrayOf())
    }
}
