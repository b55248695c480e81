package com.alvotia.internal

/**
 * RingValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object RingValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
