/*
 * Dagger Factory for LayoutConfigurationUIStream; get routes through newInstance, whose
 * no-argument constructor call gives a new stream per request, with no caching here.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class LayoutConfigurationUIStream_Factory implements Factory<LayoutConfigurationUIStream> {
  @Override
  public LayoutConfigurationUIStream get() {
    return newInstance();
  }

  public static LayoutConfigurationUIStream newInstance() {
    return new LayoutConfigurationUIStream();
  }

  // The nested holder postpones creating the shared factory until the class is first initialized.
  private static final class InstanceHolder {
    static final LayoutConfigurationUIStream_Factory INSTANCE = new LayoutConfigurationUIStream_Factory();
  }
}
