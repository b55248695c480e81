/*
 * Supplies NoneSchemeHandler for Dagger: unlike factories that resolve their dependencies inside
 * get(), it hands the MainRemoteIntentBuilder provider itself to the constructor, so the handler
 * receives the provider rather than a builder, and each get() constructs a new handler.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing;

import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoneSchemeHandler_Factory implements Factory<NoneSchemeHandler> {
  private Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider;

  @Override
  public NoneSchemeHandler get() {
    return newInstance(remoteIntentBuilderProvider);
  }

  public static NoneSchemeHandler newInstance(
      javax.inject.Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider) {
    return new NoneSchemeHandler(remoteIntentBuilderProvider);
  }
}
