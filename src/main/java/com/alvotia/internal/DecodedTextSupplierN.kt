package com.alvotia.internal

internal object DecodedTextSupplierN : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
