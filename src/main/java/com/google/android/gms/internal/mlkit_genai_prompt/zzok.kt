// The coroutine base classes used here are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.common.DownloadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine body that collects the Long flow from zzb.download() into a zzoj collector built
 * around the DownloadCallback. When the whole flow has been collected it completes the completer
 * with null, and an Exception goes to setException.
 */
internal class zzok(
  private val zzb: zzou,
  private val zzc: CallbackToFutureAdapter.Completer<Unit?>,
  private val zzd: DownloadCallback,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  private var zza: Int = 0

  override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    return (create(p1, p2) as zzok).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    if (zza == 0) {
      // A failed result on a first run throws here, outside the try, so it bypasses the completer.
      result.getOrThrow()
    }
    return try {
      if (zza == 0) {
        // The flow and the collector are created only on the first run, and label 1 skips this
        // block after resumption.
        val flow: Flow<Long> = zzb.download()
        val collector = zzoj(zzd)
        zza = 1
        // The suspending collect is called with this lambda as its continuation.
        val collect =
          Flow<Long>::collect as (Flow<Long>, FlowCollector<Long>, Continuation<Unit>) -> Any?
        if (collect(flow, collector, this) === suspended) {
          return suspended
        }
      } else {
        // A failed collection delivered on resumption throws here and is routed to setException.
        result.getOrThrow()
      }
      // This point is reached when collect finished without suspending, or on resumption after it
      // finished, so the future completes only after the full flow.
      zzc.set(null)
      Unit
    } catch (e: Exception) {
      zzc.setException(e)
      Unit
    }
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return zzok(zzb, zzc, zzd, completion as Continuation<Any?>)
  }
}
