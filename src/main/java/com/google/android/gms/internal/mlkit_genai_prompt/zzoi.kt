// The coroutine marker interface used here is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to downloadFeatures on a zznf receiver. The two arguments are the
 * DownloadCallback and the continuation, and the trailing 0 is passed as given.
 */
internal class zzoi(receiver: Any?) : FunctionReferenceImpl(
  2, receiver, zznf::class.java, "downloadFeatures",
  "downloadFeatures(Lcom/google/mlkit/genai/common/DownloadCallback;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
  0), Function2<DownloadCallback?, Continuation<Unit?>, Any?>,
    SuspendFunction {
  public override fun invoke(p1: DownloadCallback?, p2: Continuation<Unit?>): Any? {
    // The receiver must be a zznf, or this cast throws ClassCastException.
    return (receiver as zznf).downloadFeatures(p1, p2)
  }
}
