package com.alvotia.internal

internal object StringValueSupplier6 : () -> String {
  override fun invoke(): String {
    return LazyHolder.suppliedText.value
  }
}
