package com.alvotia.internal

internal class EmptyByteSupplierC : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
