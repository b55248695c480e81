package com.google.mlkit.genai.common

/**
 * Represents the status of a download for a specific feature.
 */
sealed class DownloadStatus {

  /** For in-progress download. */
  data class DownloadProgress(val totalBytesDownloaded: Long) : DownloadStatus()

  /** When the download starts. */
  data class DownloadStarted(val bytesToDownload: Long) : DownloadStatus()

  /**
   * When download completes successfully.
   */
  object DownloadCompleted : DownloadStatus()

  /**
   * When download fails.
   */
  data class DownloadFailed(val e: GenAiException) : DownloadStatus()
}
