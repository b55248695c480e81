package com.alvotia.internal

internal object DecodedTextSupplierF : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
