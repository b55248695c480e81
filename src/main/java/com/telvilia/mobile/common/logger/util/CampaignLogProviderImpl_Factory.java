/*
 * Dagger factory that builds a CampaignLogProviderImpl around a CampaignSharedPref supplied by
 * prefProvider.
 */
package com.telvilia.mobile.common.logger.util;

import com.telvilia.mobile.common.logger.sharedpref.CampaignSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignLogProviderImpl_Factory implements Factory<CampaignLogProviderImpl> {
  private Provider<CampaignSharedPref> prefProvider;

  // Each call fetches a pref from prefProvider anew and returns a new provider instance.
  @Override
  public CampaignLogProviderImpl get() {
    return newInstance(prefProvider.get());
  }

  public static CampaignLogProviderImpl newInstance(CampaignSharedPref pref) {
    return new CampaignLogProviderImpl(pref);
  }
}
