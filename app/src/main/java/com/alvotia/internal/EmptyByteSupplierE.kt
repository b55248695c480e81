package com.alvotia.internal

internal class EmptyByteSupplierE : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
