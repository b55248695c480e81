/*
 * Supplies the MemberService exposed by Member to the component and rejects null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.service.MemberService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each get() reaches Member.INSTANCE.getMemberServiceInstance() again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvidesMemberServiceFactory implements Factory<MemberService> {
  @Override
  public MemberService get() {
    return providesMemberService();
  }

  /**
   * A null service stops injection here with a NullPointerException instead of passing null on.
   */
  public static MemberService providesMemberService() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.providesMemberService());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvidesMemberServiceFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvidesMemberServiceFactory();
  }
}
