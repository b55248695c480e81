package com.alvotia.internal

internal object EmptyBytesDecoderSupplierK : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
