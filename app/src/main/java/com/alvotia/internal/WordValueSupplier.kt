package com.alvotia.internal

/**
 * WordValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object WordValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
