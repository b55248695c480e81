package com.alvotia.internal

/**
 * KeyValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object KeyValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
