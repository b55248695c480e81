package com.alvotia.internal

/**
 * QueryValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object QueryValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
