// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that never touches zzb. On its first run it returns the constant 4352 without
 * suspending.
 */
internal class zzop(
  private val zzb: zzou,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  private var zza: Int = 0

  public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as zzop).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val label = zza
    // getOrThrow runs before the label check, so a failed result throws instead of producing a
    // value.
    val value = result.getOrThrow()
    if (label == 0) {
      zza = 1
      return 4352
    }
    // This is reached only if the body is resumed after label 1 was set, and it returns the
    // delivered value.
    return value
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return zzop(zzb, completion as Continuation<Any?>)
  }
}
