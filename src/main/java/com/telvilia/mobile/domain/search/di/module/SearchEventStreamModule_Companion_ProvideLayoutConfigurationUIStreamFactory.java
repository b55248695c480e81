/*
 * Supplies the activity-retained LayoutConfigurationUIStream from the SearchEventStreamModule
 * companion. bindLayoutConfigurationUIStream exposes that stream as a
 * Publisher<LayoutConfigurationState> carrying plain states rather than Event wrappers.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.LayoutConfigurationUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideLayoutConfigurationUIStreamFactory implements Factory<LayoutConfigurationUIStream> {
  /**
   * Holds no cached stream; every call asks the companion for a new one, and the retained scope
   * limits how often that happens.
   */
  @Override
  public LayoutConfigurationUIStream get() {
    return provideLayoutConfigurationUIStream();
  }

  /**
   * Static route to createLayoutConfigurationUIStream; the stream passes through Preconditions.d
   * before it is returned.
   */
  public static LayoutConfigurationUIStream provideLayoutConfigurationUIStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createLayoutConfigurationUIStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideLayoutConfigurationUIStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideLayoutConfigurationUIStreamFactory();
  }
}
