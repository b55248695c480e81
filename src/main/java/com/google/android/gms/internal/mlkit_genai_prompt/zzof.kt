// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that calls clearImplicitCaches on zzb and reports the outcome through the
 * completer. Success sets null, and an Exception is handed to setException instead of propagating.
 */
internal class zzof(
  private val zzb: zzou,
  private val zzc: CallbackToFutureAdapter.Completer<Unit?>,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  /**
   * Label 0 means the call has not started yet. Label 1 means it was started, so a resumed run
   * goes straight to completing the completer.
   */
  private var zza: Int = 0

  override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as zzof).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    if (zza == 0) {
      // On a first run a failed incoming result throws here, outside the try, so the completer
      // never sees it.
      result.getOrThrow()
    }
    return try {
      if (zza == 0) {
        zza = 1
        // Returning the suspend marker leaves the completer untouched until this object is resumed
        // with the call's result.
        if (zzb.clearImplicitCaches(this) === suspended) {
          return suspended
        }
      } else {
        result.getOrThrow()
      }
      zzc.set(null)
      Unit
    } catch (e: Exception) {
      zzc.setException(e)
      Unit
    }
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return zzof(zzb, zzc, completion as Continuation<Any?>)
  }
}
