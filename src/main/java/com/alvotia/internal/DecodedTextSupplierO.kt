package com.alvotia.internal

internal object DecodedTextSupplierO : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
