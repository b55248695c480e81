/*
 * Supplies the MemberLoginHelper exposed by Member to the component and rejects null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: nothing is cached, so each request goes back to Member.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvidesMemberLoginHelperFactory implements Factory<MemberLoginHelper> {
  @Override
  public MemberLoginHelper get() {
    return providesMemberLoginHelper();
  }

  /**
   * Throws a NullPointerException when Member has no helper to return, so a null helper never
   * reaches a consumer.
   */
  public static MemberLoginHelper providesMemberLoginHelper() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.providesMemberLoginHelper());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvidesMemberLoginHelperFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvidesMemberLoginHelperFactory();
  }
}
