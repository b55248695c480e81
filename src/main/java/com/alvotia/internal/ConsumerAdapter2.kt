/*
 * Adapts a LinkedMapSetter into a SignalPayload consumer by forwarding each payload unchanged.
 */
package com.alvotia.internal

internal class ConsumerAdapter2(
  private val block: LinkedMapSetter
) : (SignalPayload) -> Unit {
  override fun invoke(payload: SignalPayload) {
    block.invoke(payload)
  }
}
