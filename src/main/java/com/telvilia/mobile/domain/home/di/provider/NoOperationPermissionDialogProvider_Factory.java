/*
 * Creates NoOperationPermissionDialogProvider, which takes no dependencies. get() delegates to
 * newInstance, and each call returns a new object.
 */
package com.telvilia.mobile.domain.home.di.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOperationPermissionDialogProvider_Factory implements Factory<NoOperationPermissionDialogProvider> {
  @Override
  public NoOperationPermissionDialogProvider get() {
    // With no providers to read, get() and newInstance produce the same result.
    return newInstance();
  }

  public static NoOperationPermissionDialogProvider newInstance() {
    return new NoOperationPermissionDialogProvider();
  }

  /**
   * InstanceHolder keeps one static factory instance, created when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final NoOperationPermissionDialogProvider_Factory INSTANCE = new NoOperationPermissionDialogProvider_Factory();
  }
}
