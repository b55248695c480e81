package com.alvotia.internal

object DecodedEmptyStringSupplierA : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
