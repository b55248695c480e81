/*
 * Consumer that overwrites each payload's sessionId with the value given at construction.
 */
package com.alvotia.internal

internal class SetFieldAction(
  private val value: String
) : (SignalPayload) -> Unit {
  override fun invoke(payload: SignalPayload) {
    payload.sessionId = value
  }
}
