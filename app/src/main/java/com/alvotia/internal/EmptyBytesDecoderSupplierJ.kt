package com.alvotia.internal

internal object EmptyBytesDecoderSupplierJ : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
