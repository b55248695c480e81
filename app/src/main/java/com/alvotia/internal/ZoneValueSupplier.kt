package com.alvotia.internal

/**
 * ZoneValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object ZoneValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
