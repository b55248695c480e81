package com.alvotia.internal

/**
 * TokenValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object TokenValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
