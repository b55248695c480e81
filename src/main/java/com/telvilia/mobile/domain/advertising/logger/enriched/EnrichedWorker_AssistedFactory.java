/*
 * Assisted-injection factory type through which Hilt's WorkManager integration creates
 * EnrichedWorker instances.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EnrichedWorker_AssistedFactory extends WorkerAssistedFactory<EnrichedWorker> {
}
