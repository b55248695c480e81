package com.alvotia.internal

internal object DecodedTextSupplierI : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
