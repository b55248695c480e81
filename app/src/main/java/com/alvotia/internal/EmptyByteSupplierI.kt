/*
 * Each call returns StringDecoder.decryptBytesToString applied to a fresh empty byte array.
 */
package com.alvotia.internal

internal class EmptyByteSupplierI : () -> String {
  override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
