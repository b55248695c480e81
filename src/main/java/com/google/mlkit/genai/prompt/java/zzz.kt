package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

// Checks the model status and reports the result or failure to the completer.
internal class zzz(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val owner: zzaf
) {
  suspend operator fun invoke() {
    // An Exception from checkStatus fails the future rather than propagating out of invoke.
    try {
      val status = zzaf.zza(owner).checkStatus()
      completer.set(status)
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
