package com.alvotia.internal

internal object DecodedTextSupplierM : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
