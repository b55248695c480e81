// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for isCachingFeatureAvailable, holding the resumed result and the label.
 */
internal class zzoq(
  private val zzb: zzou,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var zza: Any? = null
  @JvmField var zzc: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.zza = result.value
    this.zzc = this.zzc or Int.MIN_VALUE
    // The sign bit on zzc marks a resume before re-entering with this frame.
    return zzb.isCachingFeatureAvailable(this)
  }
}
