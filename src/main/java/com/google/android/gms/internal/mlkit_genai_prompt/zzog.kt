// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended countTokens call on zzc. Resuming stores the result and re-enters
 * countTokens with a null request, so the request and any other locals must come from these
 * fields.
 */
internal class zzog(
  private val zzc: zzou,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var zza: Any? = null
  @JvmField var zzb: Any? = null
  @JvmField var zzd: Int = 0
  @JvmField var zze: String? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.zzb = result.value
    // Sets the highest bit of zzd and keeps its lower bits, which countTokens reads from this
    // frame.
    this.zzd = this.zzd or Int.MIN_VALUE
    return zzc.countTokens(null, this)
  }
}
