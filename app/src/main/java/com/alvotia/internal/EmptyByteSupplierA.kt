package com.alvotia.internal

internal class EmptyByteSupplierA : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
