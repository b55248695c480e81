package com.alvotia.internal

internal class EmptyByteSupplierB : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
