/*
 * Dagger-generated factory for a login landing repository that needs no dependencies. get() simply
 * delegates to newInstance, which returns a new object on each call.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginLandingRepositoryDummyImpl_Factory implements Factory<LoginLandingRepositoryDummyImpl> {
  @Override
  public LoginLandingRepositoryDummyImpl get() {
    return newInstance();
  }

  public static LoginLandingRepositoryDummyImpl newInstance() {
    return new LoginLandingRepositoryDummyImpl();
  }

  /**
   * This holder keeps one shared factory, created only when the nested class is first used.
   */
  private static final class InstanceHolder {
    static final LoginLandingRepositoryDummyImpl_Factory INSTANCE = new LoginLandingRepositoryDummyImpl_Factory();
  }
}
