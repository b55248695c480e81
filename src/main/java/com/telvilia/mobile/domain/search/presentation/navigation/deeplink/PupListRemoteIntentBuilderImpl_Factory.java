/*
 * Dagger factory for PupListRemoteIntentBuilderImpl; with no dependencies to inject, each get()
 * returns a freshly constructed builder.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PupListRemoteIntentBuilderImpl_Factory implements Factory<PupListRemoteIntentBuilderImpl> {
  @Override
  public PupListRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static PupListRemoteIntentBuilderImpl newInstance() {
    return new PupListRemoteIntentBuilderImpl();
  }

  // Holds one shared factory, created lazily when this nested class is first initialized.
  private static final class InstanceHolder {
    static final PupListRemoteIntentBuilderImpl_Factory INSTANCE = new PupListRemoteIntentBuilderImpl_Factory();
  }
}
