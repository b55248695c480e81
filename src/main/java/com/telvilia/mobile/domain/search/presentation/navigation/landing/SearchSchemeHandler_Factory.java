/*
 * Dagger-generated factory for SearchSchemeHandler. get() asks its provider for a BuildVersionUtil
 * and builds a handler, while the static newInstance builds one from a value already at hand.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import com.telvilia.mobile.domain.search.util.BuildVersionUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchSchemeHandler_Factory implements Factory<SearchSchemeHandler> {
  private final Provider<BuildVersionUtil> buildVersionUtilProvider;

  public SearchSchemeHandler_Factory(Provider<BuildVersionUtil> buildVersionUtilProvider) {
    this.buildVersionUtilProvider = buildVersionUtilProvider;
  }

  @Override
  public SearchSchemeHandler get() {
    // Nothing is cached: each call creates a separate handler with its own parsed state.
    return newInstance(buildVersionUtilProvider.get());
  }

  public static SearchSchemeHandler newInstance(BuildVersionUtil buildVersionUtil) {
    return new SearchSchemeHandler(buildVersionUtil);
  }
}
