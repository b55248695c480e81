package com.alvotia.internal

internal object DecodedTextSupplierT : () -> String {
  override fun invoke(): String {
    return PayloadCodec.decryptBytesToString(byteArrayOf())
  }
}
