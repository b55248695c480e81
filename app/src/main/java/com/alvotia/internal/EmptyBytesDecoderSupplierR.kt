package com.alvotia.internal

internal object EmptyBytesDecoderSupplierR : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
