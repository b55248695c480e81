package com.alvotia.internal

internal object EmptyBytesDecoderSupplierO : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
