/*
 * Dagger factory for ShareModelProviderImpl. get hands the provider field to newInstance without
 * resolving it, so the new object receives the provider itself. The affiliate manager, by
 * contrast, is resolved from affiliateManagerProvider at the moment of each get call.
 */
package com.telvilia.mobile.domain.share.model;

import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ShareModelProviderImpl_Factory implements Factory<ShareModelProviderImpl> {
  private Provider provider;

  private Provider<ShareAffiliateManager> affiliateManagerProvider;

  public static ShareModelProviderImpl newInstance(javax.inject.Provider provider,
      ShareAffiliateManager affiliateManager) {
    return new ShareModelProviderImpl(provider, affiliateManager);
  }

  @Override
  public ShareModelProviderImpl get() {
    return newInstance(provider, affiliateManagerProvider.get());
  }
}
