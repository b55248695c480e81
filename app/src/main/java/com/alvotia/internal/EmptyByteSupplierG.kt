package com.alvotia.internal

internal class EmptyByteSupplierG : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
