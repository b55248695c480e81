package com.alvotia.internal

object DecodedEmptyStringSupplierH : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
