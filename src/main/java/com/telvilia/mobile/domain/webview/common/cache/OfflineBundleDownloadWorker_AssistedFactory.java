/*
 * Declares the assisted factory that builds OfflineBundleDownloadWorker from a runtime Context and
 * WorkerParameters.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OfflineBundleDownloadWorker_AssistedFactory extends WorkerAssistedFactory<OfflineBundleDownloadWorker> {
}
