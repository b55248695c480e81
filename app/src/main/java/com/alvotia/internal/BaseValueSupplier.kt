package com.alvotia.internal

/**
 * BaseValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object BaseValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
