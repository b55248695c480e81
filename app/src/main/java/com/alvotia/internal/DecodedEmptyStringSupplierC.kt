package com.alvotia.internal

object DecodedEmptyStringSupplierC : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
