package com.alvotia.internal

internal object DecodedTextSupplierG : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
