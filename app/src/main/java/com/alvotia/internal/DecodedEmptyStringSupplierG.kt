package com.alvotia.internal

object DecodedEmptyStringSupplierG : () -> String {
    override fun invoke(): String =         StringDecoder.decryptBytesToString(byteArrayOf())
}
