package com.alvotia.internal

internal object DecodedTextSupplierL : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
