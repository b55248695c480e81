package com.alvotia.internal

internal class PayloadAssigner(
  private val manufacturer: String
) : (SignalPayload) -> Unit {
  override fun invoke(signal: SignalPayload) {
    signal.manufacturer = manufacturer
  }
}
