/*
 * Dagger Factory for LogoutUseCaseImpl, which has no dependencies, so get() and newInstance simply
 * construct an instance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
  @Override
  public LogoutUseCaseImpl get() {
    // There are no providers to resolve, but every call still returns a separate
    // LogoutUseCaseImpl.
    return newInstance();
  }

  public static LogoutUseCaseImpl newInstance() {
    return new LogoutUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final LogoutUseCaseImpl_Factory INSTANCE = new LogoutUseCaseImpl_Factory();
  }
}
