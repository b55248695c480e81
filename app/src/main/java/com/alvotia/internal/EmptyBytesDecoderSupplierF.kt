package com.alvotia.internal

internal object EmptyBytesDecoderSupplierF : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
