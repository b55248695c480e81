package com.alvotia.internal

object DecodedEmptyStringSupplierB : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
