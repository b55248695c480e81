package com.alvotia.internal

internal object AdStringSupplier : () -> String {
  override fun invoke(): String {
    return LazySingletonRegistry.adStringLazy.value
  }
}
