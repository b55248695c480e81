/*
 * Dagger factory for MultiContextConfigurationsUpdater: get asks the list provider for the
 * ContextConfigurationUpdater list on every call and passes it to newInstance, which wraps that
 * list in a new updater.
 */
package com.telvilia.mobile.common.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiContextConfigurationsUpdater_Factory implements Factory<MultiContextConfigurationsUpdater> {
  private Provider<List<ContextConfigurationUpdater>> listProvider;

  @Override
  public MultiContextConfigurationsUpdater get() {
    return newInstance(listProvider.get());
  }

  public static MultiContextConfigurationsUpdater newInstance(
      List<ContextConfigurationUpdater> list) {
    return new MultiContextConfigurationsUpdater(list);
  }
}
