/*
 * Sets AdBatchLogger's lazy field, either through injectMembers with a new DoubleCheck Lazy over
 * the stored provider, or through the static injectLazy that AdBatchLogger_Factory calls.
 */
package com.telvilia.mobile.domain.advertising.logger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdBatchLogger_MembersInjector implements MembersInjector<AdBatchLogger> {
  private final Provider lazyProvider;

  public AdBatchLogger_MembersInjector(Provider lazyProvider) {
    this.lazyProvider = lazyProvider;
  }

  @Override
  public void injectMembers(AdBatchLogger instance) {
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  // Writes the field directly, so lazy can't be private in AdBatchLogger; any earlier value is
  // overwritten.
  public static void injectLazy(AdBatchLogger instance, Lazy lazy) {
    instance.lazy = lazy;
  }
}
