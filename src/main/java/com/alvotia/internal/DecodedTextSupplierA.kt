package com.alvotia.internal

internal object DecodedTextSupplierA : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
