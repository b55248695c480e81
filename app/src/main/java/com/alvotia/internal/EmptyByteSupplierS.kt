package com.alvotia.internal

internal class EmptyByteSupplierS : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
