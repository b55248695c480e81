/*
 * Creates a DefaultRegionProviderImpl from one provider's value. get fetches and casts that value
 * on each call, and newInstance builds one directly from a BuildTargetProvider already in hand.
 */
package com.telvilia.mobile.region;

import com.telvilia.mobile.BuildTargetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultRegionProviderImpl_Factory implements Factory<DefaultRegionProviderImpl> {
  private Provider buildTargetProvider;

  @Override
  public DefaultRegionProviderImpl get() {
    return newInstance((BuildTargetProvider) buildTargetProvider.get());
  }

  public static DefaultRegionProviderImpl newInstance(BuildTargetProvider buildTargetProvider) {
    return new DefaultRegionProviderImpl(buildTargetProvider);
  }
}
