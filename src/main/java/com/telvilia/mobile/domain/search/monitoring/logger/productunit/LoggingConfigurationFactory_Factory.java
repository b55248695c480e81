/*
 * Dagger Factory that builds a LoggingConfigurationFactory from two
 * ProductUnitLoggingConfiguration dependencies, one for each qualifier in the metadata. It also
 * records the fragment scope annotation that applies to the built object.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.qualifier.SearchFragmentDependency",
    "com.telvilia.mobile.domain.search.di.qualifier.ImageSearchFragmentDependency"})
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class LoggingConfigurationFactory_Factory implements Factory<LoggingConfigurationFactory> {
  private Provider<ProductUnitLoggingConfiguration> searchConfigurationProvider;

  private Provider<ProductUnitLoggingConfiguration> imageSearchConfigurationProvider;

  @Override
  public LoggingConfigurationFactory get() {
    // Each get() pulls a value from both providers, search first and then image search, and passes
    // them in that order. Swapping the arguments would swap the two configurations inside the
    // built factory, and it would still compile, because both have the same type.
    return newInstance(searchConfigurationProvider.get(), imageSearchConfigurationProvider.get());
  }

  public static LoggingConfigurationFactory newInstance(
      ProductUnitLoggingConfiguration searchConfiguration,
      ProductUnitLoggingConfiguration imageSearchConfiguration) {
    return new LoggingConfigurationFactory(searchConfiguration, imageSearchConfiguration);
  }
}
