package com.google.android.gms.internal.mlkit_genai_prompt

import android.util.Log
import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.common.GenAiException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class FeatureDownloadManager(
    private val majorFeature: AbstractGenAiModel,
    private val optionalFeatures: List<AbstractGenAiModel>,
) {

  /**
   * A true entry marks a feature whose download failed. Such features are skipped by downloadAll
   * and count as UNAVAILABLE in getDownloadStatus.
   */
  private val featureStates = mutableMapOf<AbstractGenAiModel, Boolean>()

  private suspend fun downloadAll(callback: DownloadCallback) =
      coroutineScope {
        val remainingJobs = AtomicInteger(0)

        val isMajorStatusPending =
            majorFeature.checkStatus() == FeatureStatus.DOWNLOADABLE

        val optionalFeaturesToDownload =
            optionalFeatures
                .filter { feature ->
                  feature.checkStatus() == FeatureStatus.DOWNLOADABLE &&
                      featureStates[feature] != true
                }
                .toMutableList()

        // Example: a pending major feature plus two downloadable optional features gives 3, and
        // the third finished job, success or failure, triggers onDownloadCompleted.
        val totalJobs =
            (if (isMajorStatusPending) 1 else 0) + optionalFeaturesToDownload.size

        // With nothing pending, completion is reported without launching any download.
        if (totalJobs == 0) {
          callback.onDownloadCompleted()
          return@coroutineScope
        }

        // The first download is the major feature if it is pending, else the first optional one
        val deferred = CompletableDeferred<Unit>()
        // removeAt keeps the first optional feature from being launched a second time in the loop
        // below.
        val majorFeatureToDownload =
            if (isMajorStatusPending) majorFeature else optionalFeaturesToDownload.removeAt(0)
        val jobs = mutableListOf<Job>()
        jobs.add(
          launch {
            downloadFeature(majorFeatureToDownload, callback, true, deferred) {
              if (remainingJobs.incrementAndGet() == totalJobs) {
                callback.onDownloadCompleted()
              }
            }
          })

        // Wait for the download to start before proceeding
        if (optionalFeaturesToDownload.isNotEmpty()) {
          try {
            // Throws if the first download failed before starting. A failure after start does not
            // throw here, since a completed deferred ignores later completeExceptionally.
            deferred.await()
          } catch (e: Exception) {
            Log.w("DownloadManager", "Primary download start failed: ${e.message}")
            // If the failed first download was an optional feature, the remaining optional
            // features are still launched.
            if (majorFeatureToDownload == majorFeature) {
              // The major feature failed to start: cancel the started job and stop
              jobs.forEach { it.cancel() }
              return@coroutineScope
            }
          }

          for (feature in optionalFeaturesToDownload) {
            jobs.add(
              launch {
                downloadFeature(feature, callback) {
                  if (remainingJobs.incrementAndGet() == totalJobs) {
                    callback.onDownloadCompleted()
                  }
                }
              })
          }
        }

        jobs.joinAll()
      }

  /** Combines the statuses of the major and the optional features into one status. */
  private suspend fun getDownloadStatus(): Int {
    // Load major feature status
    val majorStatus = majorFeature.checkStatus()
    // Optional features are not checked when the major one is unavailable.
    if (majorStatus == FeatureStatus.UNAVAILABLE) return FeatureStatus.UNAVAILABLE

    // Load optional feature statuses; features that failed count as unavailable
    val optionalStatuses = optionalFeatures.map { feature ->
      if (featureStates[feature] == true) {
        FeatureStatus.UNAVAILABLE
      } else {
        feature.checkStatus()
      }
    }

    // Any feature still to download makes the whole set downloadable
    if (majorStatus == FeatureStatus.DOWNLOADABLE ||
        optionalStatuses.any { it == FeatureStatus.DOWNLOADABLE }) return FeatureStatus.DOWNLOADABLE

    // Otherwise any feature still downloading makes the whole set downloading
    if (majorStatus == FeatureStatus.DOWNLOADING ||
        optionalStatuses.any { it == FeatureStatus.DOWNLOADING }) return FeatureStatus.DOWNLOADING

    return FeatureStatus.AVAILABLE
  }

  // Downloads one feature; a failure is recorded and reported, and onFinished runs either way.
  private suspend fun downloadFeature(
    feature: AbstractGenAiModel,
    callback: DownloadCallback,
    reportProgress: Boolean = false,
    deferred: CompletableDeferred<Unit>? = null,
    onFinished: () -> Unit,
  ) {
    try {
      feature.download(
        FeatureDownloadCallback(
          reportProgress = reportProgress,
          delegate = callback,
          deferred = deferred,
          manager = this@FeatureDownloadManager,
          feature = feature,
          onFinished = onFinished,
        ))
    } catch (e: GenAiException) {
      markFailed(feature, e, callback)
      // Releases downloadAll's wait when download throws instead of calling back. onFinished keeps
      // the finished-job count advancing.
      deferred?.completeExceptionally(e)
      onFinished()
    }
  }

  private fun markFailed(feature: AbstractGenAiModel, e: GenAiException, callback: DownloadCallback) {
    featureStates[feature] = true
    Log.w("DownloadManager", "Failed to download feature: ${feature}", e)
    // Only a failure of the major feature reaches the caller. Optional failures are only logged
    // and recorded.
    if (feature == majorFeature) {
      callback.onDownloadFailed(e)
    }
  }

  fun reportFailure(feature: AbstractGenAiModel, e: GenAiException, callback: DownloadCallback) {
    markFailed(feature, e, callback)
  }

  fun isDownloaded(feature: AbstractGenAiModel): Boolean = featureStates[feature] == true
}
