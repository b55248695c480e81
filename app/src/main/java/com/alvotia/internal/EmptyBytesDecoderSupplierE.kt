package com.alvotia.internal

internal object EmptyBytesDecoderSupplierE : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
