/*
 * Each call decodes a fixed byte array through StringDecoder.decryptBytesToString, uncached.
 */
package com.alvotia.internal

internal object LazyDecodedStringD : () -> String {
    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
