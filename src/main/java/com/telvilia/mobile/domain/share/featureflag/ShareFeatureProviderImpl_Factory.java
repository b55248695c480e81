/*
 * Dagger factory for ShareFeatureProviderImpl: get resolves a FeatureFlagMap from mapProvider on
 * each call and passes it to newInstance, which callers can also use directly with a map they
 * already hold.
 */
package com.telvilia.mobile.domain.share.featureflag;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ShareFeatureProviderImpl_Factory implements Factory<ShareFeatureProviderImpl> {
  private Provider<FeatureFlagMap> mapProvider;

  public static ShareFeatureProviderImpl newInstance(FeatureFlagMap map) {
    return new ShareFeatureProviderImpl(map);
  }

  @Override
  public ShareFeatureProviderImpl get() {
    return newInstance(mapProvider.get());
  }
}
