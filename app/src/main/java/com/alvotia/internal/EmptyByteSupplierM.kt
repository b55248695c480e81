package com.alvotia.internal

internal class EmptyByteSupplierM : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
