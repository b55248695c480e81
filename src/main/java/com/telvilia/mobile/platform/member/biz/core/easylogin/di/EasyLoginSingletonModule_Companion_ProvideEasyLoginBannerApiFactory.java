/*
 * Supplies EasyLoginBannerApi to the component through the module's Companion provider, with a
 * null check on the result.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked with Singleton scope metadata, so only the first result from MemberNetwork is kept and
 * reused.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvideEasyLoginBannerApiFactory implements Factory<EasyLoginBannerApi> {
  @Override
  public EasyLoginBannerApi get() {
    return provideEasyLoginBannerApi();
  }

  /**
   * A null from getService becomes a NullPointerException here instead of an injected null.
   */
  public static EasyLoginBannerApi provideEasyLoginBannerApi() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.provideEasyLoginBannerApi());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvideEasyLoginBannerApiFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvideEasyLoginBannerApiFactory();
  }
}
