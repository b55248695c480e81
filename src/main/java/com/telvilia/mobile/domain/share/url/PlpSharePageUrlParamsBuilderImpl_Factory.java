/*
 * Dagger factory for PlpSharePageUrlParamsBuilderImpl: each get call resolves a HostUrlsProvider
 * from hostUrlsProvider and wraps it in a new builder via newInstance. newInstance can also be
 * called directly with a HostUrlsProvider already in hand.
 */
package com.telvilia.mobile.domain.share.url;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlpSharePageUrlParamsBuilderImpl_Factory implements Factory<PlpSharePageUrlParamsBuilderImpl> {
  private Provider<HostUrlsProvider> hostUrlsProvider;

  public static PlpSharePageUrlParamsBuilderImpl newInstance(HostUrlsProvider hostUrlsProvider) {
    return new PlpSharePageUrlParamsBuilderImpl(hostUrlsProvider);
  }

  @Override
  public PlpSharePageUrlParamsBuilderImpl get() {
    return newInstance(hostUrlsProvider.get());
  }
}
