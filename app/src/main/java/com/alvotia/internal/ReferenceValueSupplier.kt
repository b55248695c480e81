package com.alvotia.internal

/**
 * ReferenceValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object ReferenceValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
