package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class AssignListLambda(
  private val list: ArrayList<String>
) : Lambda<Unit>(1), Function1<SignalPayload, Unit> {

  override fun invoke(payload: SignalPayload) {
    payload.cacheEntries = list
  }
}
