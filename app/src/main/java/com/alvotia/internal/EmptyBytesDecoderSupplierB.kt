package com.alvotia.internal

internal object EmptyBytesDecoderSupplierB : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
