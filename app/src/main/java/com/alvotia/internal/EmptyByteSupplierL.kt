package com.alvotia.internal

internal class EmptyByteSupplierL : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
