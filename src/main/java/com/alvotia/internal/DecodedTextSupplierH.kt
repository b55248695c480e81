package com.alvotia.internal

internal object DecodedTextSupplierH : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
