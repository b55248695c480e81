/*
 * Dagger factory that creates a new ToastProviderImpl on every get call. It passes in the Context
 * from its provider, which the qualifier metadata marks as the application context.
 */
package com.telvilia.mobile.common.presentation.view.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToastProviderImpl_Factory implements Factory<ToastProviderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public ToastProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ToastProviderImpl newInstance(Context context) {
    return new ToastProviderImpl(context);
  }
}
