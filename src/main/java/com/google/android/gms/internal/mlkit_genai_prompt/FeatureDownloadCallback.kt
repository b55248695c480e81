/*
 * Relays one feature's download events to the caller's callback, forwarding start and progress
 * only when reportProgress is set. The optional deferred completes when the download starts and
 * fails on failure, and onFinished runs on completion or failure.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.CompletableDeferred

/**
 * Forwards the download events of one feature to the caller's callback.
 */
internal class FeatureDownloadCallback(
    private val reportProgress: Boolean,
    private val delegate: DownloadCallback,
    private val deferred: CompletableDeferred<Unit>?,
    private val manager: FeatureDownloadManager,
    private val feature: AbstractGenAiModel,
    private val onFinished: () -> Unit,
) : DownloadCallback {

  override fun onDownloadStarted(bytesToDownload: Long) {
    if (reportProgress) {
      delegate.onDownloadStarted(bytesToDownload)
    }
    // Signal readiness in terms of download started
    deferred?.complete(Unit)
  }

  override fun onDownloadProgress(totalBytesDownloaded: Long) {
    if (reportProgress) {
      delegate.onDownloadProgress(totalBytesDownloaded)
    }
  }

  override fun onDownloadCompleted() {
    // Completion is not forwarded; onFinished lets the manager report completion once every
    // launched download has finished.
    onFinished()
  }

  override fun onDownloadFailed(e: GenAiException) {
    deferred?.completeExceptionally(e)
    // The manager marks the feature failed and forwards the error only for its major feature.
    manager.reportFailure(feature, e, delegate)
    onFinished()
  }
}
