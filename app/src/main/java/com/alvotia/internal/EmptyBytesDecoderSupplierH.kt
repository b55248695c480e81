package com.alvotia.internal

internal object EmptyBytesDecoderSupplierH : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
