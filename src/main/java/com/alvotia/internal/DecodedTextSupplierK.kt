package com.alvotia.internal

internal object DecodedTextSupplierK : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
