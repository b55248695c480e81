package com.alvotia.internal

internal object EmptyBytesDecoderSupplierL : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
