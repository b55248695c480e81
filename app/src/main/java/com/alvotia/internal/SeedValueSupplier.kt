package com.alvotia.internal

/**
 * SeedValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object SeedValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
