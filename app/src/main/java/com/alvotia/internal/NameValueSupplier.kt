package com.alvotia.internal

/**
 * NameValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object NameValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
