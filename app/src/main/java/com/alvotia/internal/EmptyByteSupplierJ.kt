package com.alvotia.internal

internal class EmptyByteSupplierJ : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
