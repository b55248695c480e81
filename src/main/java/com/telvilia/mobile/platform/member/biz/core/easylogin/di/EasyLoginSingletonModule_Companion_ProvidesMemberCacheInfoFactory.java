/*
 * Supplies the MemberInfoCache from Member's static accessor to the component and rejects null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every injection asks Member.getMemberInfoCache() afresh rather than using a held
 * copy.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvidesMemberCacheInfoFactory implements Factory<MemberInfoCache> {
  @Override
  public MemberInfoCache get() {
    return providesMemberCacheInfo();
  }

  /**
   * If Member returns no cache, checkNotNullFromProvides throws a NullPointerException at
   * injection time.
   */
  public static MemberInfoCache providesMemberCacheInfo() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.providesMemberCacheInfo());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvidesMemberCacheInfoFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvidesMemberCacheInfoFactory();
  }
}
