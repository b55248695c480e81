// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended zzou.zzl call. Here the resumed result goes into zzd and the flag
 * word is zzf, not zzc.
 */
internal class zzoo(
  private val zze: zzou,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var zza: Any? = null
  @JvmField var zzb: Any? = null
  @JvmField var zzc: Int = 0
  @JvmField var zzd: Any? = null
  @JvmField var zzf: Int = 0
  @JvmField var zzg: String? = null
  @JvmField var zzh: zzox? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.zzd = result.value
    // Sets the highest bit of zzf, keeps its lower bits, and re-enters zzl with null arguments.
    this.zzf = this.zzf or Int.MIN_VALUE
    return zzou.zzl(zze, null, null, null, this)
  }
}
