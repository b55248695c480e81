/*
 * Supplies EasyLoginV2Api instances to Dagger. get forwards to the static proxy, which calls the
 * module Companion's provideEasyLoginV2Api and passes the result through Preconditions.d before
 * returning it.
 */
package com.telvilia.mobile.platform.member.easyloginv2.di;

import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records javax.inject.Singleton as the scope of this API binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginV2SingletonModule_Companion_ProvideEasyLoginV2ApiFactory implements Factory<EasyLoginV2Api> {
  @Override
  public EasyLoginV2Api get() {
    return proxyProvideEasyLoginV2Api();
  }

  public static EasyLoginV2Api proxyProvideEasyLoginV2Api() {
    return Preconditions.d(EasyLoginV2SingletonModule.Companion.provideEasyLoginV2Api());
  }

  private static final class InstanceHolder {
    private static final EasyLoginV2SingletonModule_Companion_ProvideEasyLoginV2ApiFactory INSTANCE = new EasyLoginV2SingletonModule_Companion_ProvideEasyLoginV2ApiFactory();
  }
}
