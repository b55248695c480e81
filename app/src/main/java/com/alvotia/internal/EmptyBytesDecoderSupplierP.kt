package com.alvotia.internal

internal object EmptyBytesDecoderSupplierP : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
