/*
 * Dagger factory that builds a PackageProviderImpl from the application-qualified Context; each
 * get() resolves the context again and returns a fresh instance.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PackageProviderImpl_Factory implements Factory<PackageProviderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public PackageProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static creation path callable without a factory object; get() routes through it.
   */
  public static PackageProviderImpl newInstance(Context context) {
    return new PackageProviderImpl(context);
  }
}
