package com.alvotia.internal

internal object DecodedTextSupplierR : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
