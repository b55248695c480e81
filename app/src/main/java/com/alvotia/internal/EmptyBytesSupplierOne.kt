package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal object EmptyBytesSupplierOne : Lambda<String>(
  0), Function0<String> {

  override fun invoke(
  ): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
