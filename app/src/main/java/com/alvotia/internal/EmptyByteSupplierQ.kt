package com.alvotia.internal

internal class EmptyByteSupplierQ : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
