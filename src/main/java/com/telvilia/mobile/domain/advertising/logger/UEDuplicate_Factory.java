/*
 * Creates a new UEDuplicate on each get call, using the AdvertisingABTest taken from its provider
 * at that moment. No scope is declared, so each injection gets its own instance.
 */
package com.telvilia.mobile.domain.advertising.logger;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UEDuplicate_Factory implements Factory<UEDuplicate> {
  private Provider<AdvertisingABTest> testProvider;

  @Override
  public UEDuplicate get() {
    return newInstance(testProvider.get());
  }

  public static UEDuplicate newInstance(AdvertisingABTest test) {
    return new UEDuplicate(test);
  }
}
