package com.alvotia.internal

internal object DecodedTextSupplierQ : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
