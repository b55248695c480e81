package com.alvotia.internal

internal object EmptyBytesDecoderSupplierD : () -> Any? {
  override fun invoke(): Any? {
    val empty = byteArrayOf()
    return StringDecoder.decode(empty)
  }
}
