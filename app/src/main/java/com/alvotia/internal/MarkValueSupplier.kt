package com.alvotia.internal

/**
 * MarkValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object MarkValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
