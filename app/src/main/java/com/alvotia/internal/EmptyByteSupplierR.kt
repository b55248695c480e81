package com.alvotia.internal

internal class EmptyByteSupplierR : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
