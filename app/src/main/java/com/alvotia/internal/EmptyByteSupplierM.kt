/*
 * Each call returns StringDecoder.decryptBytesToString applied to a fresh empty byte array.
 */
package com.alvotia.internal

internal class EmptyByteSupplierM : () -> String {
  override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
