/*
 * Dagger Factory that builds FontScaleInfoProviderImpl from an application-qualified Context.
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
public final class FontScaleInfoProviderImpl_Factory implements Factory<FontScaleInfoProviderImpl> {
  private final Provider<Context> contextProvider;

  public FontScaleInfoProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from the provider on each call and the factory keeps no instance, so every
   * get returns a fresh FontScaleInfoProviderImpl.
   */
  @Override
  public FontScaleInfoProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FontScaleInfoProviderImpl newInstance(Context context) {
    return new FontScaleInfoProviderImpl(context);
  }
}
