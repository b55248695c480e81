package com.alvotia.internal

internal object DecodedTextSupplierJ : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
