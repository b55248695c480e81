package com.alvotia.internal

internal object DecodedTextSupplierS : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
