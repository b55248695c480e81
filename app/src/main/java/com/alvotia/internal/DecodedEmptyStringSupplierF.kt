package com.alvotia.internal

object DecodedEmptyStringSupplierF : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
