package com.alvotia.internal

internal object EmptyBytesDecoderSupplierI : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
