/*
 * Dagger Factory for LoginSchemeCallbackActionMapperImpl, which has no dependencies.
 */
package com.telvilia.mobile.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginSchemeCallbackActionMapperImpl_Factory implements Factory<LoginSchemeCallbackActionMapperImpl> {
  /**
   * Nothing is cached, so every call returns a new LoginSchemeCallbackActionMapperImpl.
   */
  @Override
  public LoginSchemeCallbackActionMapperImpl get() {
    return newInstance();
  }

  public static LoginSchemeCallbackActionMapperImpl newInstance() {
    return new LoginSchemeCallbackActionMapperImpl();
  }

  /**
   * The holder creates a single shared factory instance on first access, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final LoginSchemeCallbackActionMapperImpl_Factory INSTANCE = new LoginSchemeCallbackActionMapperImpl_Factory();
  }
}
