/*
 * Supplies EasyLoginAckRefreshTokenAPI to the component by calling the module's Companion provider
 * and rejecting a null result.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginAckRefreshTokenAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata: the component keeps one API object instead of calling MemberNetwork on
 * every request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvideEasyLoginAckRefreshTokenAPIFactory implements Factory<EasyLoginAckRefreshTokenAPI> {
  @Override
  public EasyLoginAckRefreshTokenAPI get() {
    return provideEasyLoginAckRefreshTokenAPI();
  }

  /**
   * get() and the component both use this static method. checkNotNullFromProvides throws a
   * NullPointerException if MemberNetwork returns null, so consumers never receive null.
   */
  public static EasyLoginAckRefreshTokenAPI provideEasyLoginAckRefreshTokenAPI() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.provideEasyLoginAckRefreshTokenAPI());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvideEasyLoginAckRefreshTokenAPIFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvideEasyLoginAckRefreshTokenAPIFactory();
  }
}
