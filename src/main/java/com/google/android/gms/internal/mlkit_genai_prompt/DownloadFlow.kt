/*
 * Runs a download operation and turns its callbacks and failures into DownloadStatus values sent
 * on this producer's channel. The block runs in a coroutine launched on the given scope, and the
 * producer suspends until the channel closes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<DownloadStatus>.downloadFlow(
  scope: CoroutineScope,
  block: suspend (DownloadCallback) -> Unit,
) {
  // Forwards each status to this producer and closes it on completion or failure.
  val downloadStatusCallback = DownloadStatusCallback(this)
  val job =
    scope.launch {
      try {
        block(downloadStatusCallback)
      } catch (e: GenAiException) {
        // The failure status is sent before closing with the same exception, so collectors get
        // DownloadFailed first and then the error.
        trySend(DownloadStatus.DownloadFailed(e))
        close(e)
      } catch (e: Throwable) {
        // Other throwables are wrapped with error code 0, and the message falls back to "Unknown
        // error" when it is null.
        val genAiException =
          GenAiException(e.message ?: "Unknown error", e, 0)
        trySend(DownloadStatus.DownloadFailed(genAiException))
        close(genAiException)
      }
    }
  // Returns once the channel closes, whether by the callback, the catch blocks or the collector;
  // cancelling stops a block that is still running.
  awaitClose { job.cancel(null) }
}
