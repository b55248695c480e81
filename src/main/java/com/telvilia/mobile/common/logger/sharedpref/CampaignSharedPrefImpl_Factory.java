/*
 * Dagger factory for CampaignSharedPrefImpl, which needs no dependencies; each get() call builds a
 * new instance through newInstance.
 */
package com.telvilia.mobile.common.logger.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CampaignSharedPrefImpl_Factory implements Factory<CampaignSharedPrefImpl> {
  @Override
  public CampaignSharedPrefImpl get() {
    return newInstance();
  }

  public static CampaignSharedPrefImpl newInstance() {
    return new CampaignSharedPrefImpl();
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final CampaignSharedPrefImpl_Factory INSTANCE = new CampaignSharedPrefImpl_Factory();
  }
}
