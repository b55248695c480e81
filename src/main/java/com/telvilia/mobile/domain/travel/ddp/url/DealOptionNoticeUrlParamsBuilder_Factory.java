/*
 * A Dagger factory for DealOptionNoticeUrlParamsBuilder. get takes a CoupangNetwork from its
 * provider and hands it to newInstance, which calls the constructor, so each get returns a new
 * builder.
 */
package com.telvilia.mobile.domain.travel.ddp.url;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DealOptionNoticeUrlParamsBuilder_Factory implements Factory<DealOptionNoticeUrlParamsBuilder> {
  private Provider<CoupangNetwork> provider;

  @Override
  public DealOptionNoticeUrlParamsBuilder get() {
    return newInstance(provider.get());
  }

  /**
   * Static, so a caller that already holds a network can build the builder without a factory
   * instance.
   */
  public static DealOptionNoticeUrlParamsBuilder newInstance(CoupangNetwork coupangNetwork) {
    return new DealOptionNoticeUrlParamsBuilder(coupangNetwork);
  }
}
