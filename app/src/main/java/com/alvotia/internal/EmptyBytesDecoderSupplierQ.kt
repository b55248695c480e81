package com.alvotia.internal

internal object EmptyBytesDecoderSupplierQ : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
