package com.alvotia.internal

internal object EmptyBytesDecoderSupplierM : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
