/*
 * Adapts DownloadCallback events into DownloadStatus values on a producer channel. trySend does
 * not suspend and its result is ignored, so a status sent after the channel has closed is dropped.
 * Completion and failure both close the channel; failure closes it with the exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.channels.ProducerScope

internal class DownloadStatusCallback(private val scope: ProducerScope<DownloadStatus>) :
  DownloadCallback {
  override fun onDownloadFailed(e: GenAiException) {
    scope.trySend(DownloadStatus.DownloadFailed(e))
    // Closing with e makes the collecting flow end with this exception right after the
    // DownloadFailed status.
    scope.close(e)
  }

  override fun onDownloadProgress(progress: Long) {
    scope.trySend(DownloadStatus.DownloadProgress(progress))
  }

  override fun onDownloadStarted(downloadSize: Long) {
    scope.trySend(DownloadStatus.DownloadStarted(downloadSize))
  }

  override fun onDownloadCompleted() {
    scope.trySend(DownloadStatus.DownloadCompleted)
    scope.close()
  }
}
