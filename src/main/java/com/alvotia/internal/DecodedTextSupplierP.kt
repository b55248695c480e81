package com.alvotia.internal

internal object DecodedTextSupplierP : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
