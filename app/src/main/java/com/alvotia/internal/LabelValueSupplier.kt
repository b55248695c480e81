package com.alvotia.internal

/**
 * LabelValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object LabelValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
