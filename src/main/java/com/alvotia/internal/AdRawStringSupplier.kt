package com.alvotia.internal

internal object AdRawStringSupplier : () -> String {
  override fun invoke(): String {
    return LazySingletonRegistry.adRawStringLazy.value
  }
}
