package com.alvotia.internal

internal class EmptyByteSupplierP : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
