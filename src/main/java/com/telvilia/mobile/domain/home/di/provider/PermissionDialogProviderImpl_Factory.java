/*
 * Creates PermissionDialogProviderImpl, which needs no dependencies. Each get() call delegates to
 * newInstance and returns a new object.
 */
package com.telvilia.mobile.domain.home.di.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionDialogProviderImpl_Factory implements Factory<PermissionDialogProviderImpl> {
  @Override
  public PermissionDialogProviderImpl get() {
    return newInstance();
  }

  public static PermissionDialogProviderImpl newInstance() {
    return new PermissionDialogProviderImpl();
  }

  /**
   * The holder's single factory instance is created lazily, when InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final PermissionDialogProviderImpl_Factory INSTANCE = new PermissionDialogProviderImpl_Factory();
  }
}
