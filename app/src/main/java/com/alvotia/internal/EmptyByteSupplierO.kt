package com.alvotia.internal

internal class EmptyByteSupplierO : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
