package com.alvotia.internal

internal object DecodedTextSupplierE : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
