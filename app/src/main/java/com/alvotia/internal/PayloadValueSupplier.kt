package com.alvotia.internal

/**
 * PayloadValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object PayloadValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
