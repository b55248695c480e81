package com.alvotia.internal

internal object EmptyBytesDecoderSupplierC : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
