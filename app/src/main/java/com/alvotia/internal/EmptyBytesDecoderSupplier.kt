package com.alvotia.internal

internal object EmptyBytesDecoderSupplier : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
