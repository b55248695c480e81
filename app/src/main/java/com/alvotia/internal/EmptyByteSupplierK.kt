package com.alvotia.internal

internal class EmptyByteSupplierK : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
