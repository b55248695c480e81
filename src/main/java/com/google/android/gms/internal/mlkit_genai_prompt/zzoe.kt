// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for zzou.zzi. It keeps the resumed result in zza and the label in zzc.
 */
internal class zzoe(
  private val zzb: zzou,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var zza: Any? = null
  @JvmField var zzc: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // The sign bit of the label marks a resume before zzou.zzi is re-entered with this frame.
    this.zza = result.value
    this.zzc = this.zzc or Int.MIN_VALUE
    return zzou.zzi(zzb, this)
  }
}
