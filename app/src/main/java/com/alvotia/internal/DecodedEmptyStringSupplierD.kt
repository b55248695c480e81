package com.alvotia.internal

object DecodedEmptyStringSupplierD : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
