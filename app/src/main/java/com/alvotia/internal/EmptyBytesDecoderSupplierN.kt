package com.alvotia.internal

internal object EmptyBytesDecoderSupplierN : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
