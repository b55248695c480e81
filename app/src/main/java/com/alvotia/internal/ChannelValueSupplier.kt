package com.alvotia.internal

/**
 * ChannelValueSupplier : Supplies a constant string decoded by [StringDecoder].
 */
object ChannelValueSupplier : () -> String {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
