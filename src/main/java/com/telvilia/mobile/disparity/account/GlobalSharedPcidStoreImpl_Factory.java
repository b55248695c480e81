/*
 * Dagger factory that creates a GlobalSharedPcidStoreImpl from a Context, drawing the Context from
 * its provider on each get call.
 */
package com.telvilia.mobile.disparity.account;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class GlobalSharedPcidStoreImpl_Factory implements Factory<GlobalSharedPcidStoreImpl> {
  /**
   * Source of the application-context binding named by the qualifier metadata.
   */
  private final Provider<Context> contextProvider;

  public GlobalSharedPcidStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalSharedPcidStoreImpl get() {
    // Nothing is cached here, so every get builds a new store.
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point for building the store from a Context the caller already holds.
   */
  public static GlobalSharedPcidStoreImpl newInstance(Context context) {
    return new GlobalSharedPcidStoreImpl(context);
  }
}
