package com.alvotia.internal

internal object StringValueSupplierB : () -> String {
  override fun invoke(): String {
    return LazyHolder.alternateSuppliedText.value
  }
}
