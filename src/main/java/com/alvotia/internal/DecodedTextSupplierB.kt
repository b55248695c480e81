package com.alvotia.internal

internal object DecodedTextSupplierB : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
