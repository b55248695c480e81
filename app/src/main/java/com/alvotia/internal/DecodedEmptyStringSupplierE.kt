package com.alvotia.internal

object DecodedEmptyStringSupplierE : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
