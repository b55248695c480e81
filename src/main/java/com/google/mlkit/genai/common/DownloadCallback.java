package com.google.mlkit.genai.common;

import androidx.annotation.NonNull;

/**
 * Receives download lifecycle events, with byte counts passed as long values.
 */
public interface DownloadCallback {
	void onDownloadStarted(long bytesToDownload);

	void onDownloadFailed(@NonNull GenAiException e);

	void onDownloadProgress(long totalBytesDownloaded);

	void onDownloadCompleted();
}
