/*
 * Builds an EnrichedWorker by combining the context and WorkerParameters supplied at run time with
 * an EnrichedNetwork and a UEStore taken from providers. It does not implement Factory, because
 * the two runtime arguments cannot come from the dependency graph. The assisted factory
 * implementation calls get instead.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telvilia.mobile.domain.advertising.logger.store.UEStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrichedWorker_Factory {
  private Provider<EnrichedNetwork> networkProvider;

  private Provider<UEStore> storeProvider;

  public EnrichedWorker get(Context context, WorkerParameters params) {
    // Argument order matches the constructor: context, params, network, store. Both providers are
    // read on each call.
    return newInstance(context, params, networkProvider.get(), storeProvider.get());
  }

  public static EnrichedWorker newInstance(Context context, WorkerParameters params,
      EnrichedNetwork network, UEStore store) {
    return new EnrichedWorker(context, params, network, store);
  }
}
