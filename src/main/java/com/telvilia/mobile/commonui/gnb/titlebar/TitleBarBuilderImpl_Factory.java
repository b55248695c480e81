/*
 * Supplies TitleBarBuilderImpl instances to Dagger: get reads the style-to-factory map from its
 * provider and passes it to the package-private constructor through newInstance.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TitleBarBuilderImpl_Factory implements Factory<TitleBarBuilderImpl> {
  private Provider<Map<TitleBarStyle, com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder.Factory>> mapProvider;

  public TitleBarBuilderImpl_Factory(
      Provider<Map<TitleBarStyle, com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder.Factory>> mapProvider
  ) {
    this.mapProvider = mapProvider;
  }

  @Override
  public TitleBarBuilderImpl get() {
    // The map is fetched from the provider on every call, so each get builds a new builder around
    // the map supplied at that moment.
    return newInstance(mapProvider.get());
  }

  public static TitleBarBuilderImpl newInstance(
      Map<TitleBarStyle, com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder.Factory> map) {
    return new TitleBarBuilderImpl(map);
  }
}
