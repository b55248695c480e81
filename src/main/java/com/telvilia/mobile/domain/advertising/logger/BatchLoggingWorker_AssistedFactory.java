/*
 * Assisted factory type that Hilt's WorkManager integration uses to create BatchLoggingWorker.
 */
package com.telvilia.mobile.domain.advertising.logger;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BatchLoggingWorker_AssistedFactory extends WorkerAssistedFactory<BatchLoggingWorker> {}
