package com.alvotia.internal

internal object DecodedTextSupplierC : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
