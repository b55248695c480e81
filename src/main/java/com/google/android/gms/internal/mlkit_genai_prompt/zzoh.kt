// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.prompt.GenerateContentRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards the stored request to zzb.countTokens. Whatever that call returns,
 * either the suspend marker or the count itself, goes straight back to the caller.
 */
internal class zzoh(
  private val zzb: zzou,
  private val zzc: GenerateContentRequest,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  private var zza: Int = 0

  override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    // create builds a fresh copy, so each invocation starts with its own label at 0.
    return (create(p1, p2) as zzoh).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val label = zza
    // getOrThrow runs on every entry, so a failed resumption throws out to the completion instead
    // of being returned.
    val value = result.getOrThrow()
    if (label == 0) {
      zza = 1
      return zzb.countTokens(zzc, this)
    }
    // Label 1: the value delivered on resumption is the countTokens result.
    return value
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return zzoh(zzb, zzc, completion as Continuation<Any?>)
  }
}
