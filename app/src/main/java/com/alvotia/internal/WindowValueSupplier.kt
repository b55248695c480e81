package com.alvotia.internal

/**
 * WindowValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object WindowValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
