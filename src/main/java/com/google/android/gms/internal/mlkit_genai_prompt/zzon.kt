// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.prompt.GenerateContentRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended zzou.zzk call, whose three arguments are passed as null on
 * resumption. The request, a string and a zzmv value are kept in fields instead.
 */
internal class zzon(
  private val zzc: zzou,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var zza: Any? = null
  @JvmField var zzb: Any? = null
  @JvmField var zzd: Int = 0
  @JvmField var zze: GenerateContentRequest? = null
  @JvmField var zzf: String? = null
  @JvmField var zzg: zzmv? = null

  @Throws(GenAiException::class)
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.zzb = result.value
    // Sets the highest bit of zzd without touching its lower bits, then re-enters zzk, which may
    // throw GenAiException.
    this.zzd = this.zzd or Int.MIN_VALUE
    return zzou.zzk(zzc, null, null, null, this)
  }
}
