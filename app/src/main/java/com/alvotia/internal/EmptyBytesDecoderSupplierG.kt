package com.alvotia.internal

internal object EmptyBytesDecoderSupplierG : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
