package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal object EmptyBytesSupplierTwelve : Lambda<String>(
  0), Function0<String> {

  override fun invoke(
  ): String = StringDecoder.decryptBytesToString(byteArrayOf())
}
