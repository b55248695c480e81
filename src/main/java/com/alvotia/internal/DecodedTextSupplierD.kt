package com.alvotia.internal

internal object DecodedTextSupplierD : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
