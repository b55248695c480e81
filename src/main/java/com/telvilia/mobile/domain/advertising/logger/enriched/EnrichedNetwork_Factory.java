/*
 * Dagger factory for EnrichedNetwork, which has no dependencies. get constructs a new object on
 * every call. The Singleton scope metadata means the component, not this factory, keeps the one
 * shared instance.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnrichedNetwork_Factory implements Factory<EnrichedNetwork> {
  @Override
  public EnrichedNetwork get() {
    return newInstance();
  }

  public static EnrichedNetwork newInstance() {
    return new EnrichedNetwork();
  }

  private static final class InstanceHolder {
    static final EnrichedNetwork_Factory INSTANCE = new EnrichedNetwork_Factory();
  }
}
