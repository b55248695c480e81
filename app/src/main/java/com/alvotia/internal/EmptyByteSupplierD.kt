package com.alvotia.internal

internal class EmptyByteSupplierD : () -> String {
  override fun invoke(): String = ByteDecoder.decode(byteArrayOf())
}
