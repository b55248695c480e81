package com.alvotia.internal

internal class EmptyByteSupplierF : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
