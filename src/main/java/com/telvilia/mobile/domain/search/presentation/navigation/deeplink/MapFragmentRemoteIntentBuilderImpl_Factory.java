/*
 * Dagger factory for MapFragmentRemoteIntentBuilderImpl; the builder takes no dependencies, so
 * every get() simply constructs a new one.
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
public final class MapFragmentRemoteIntentBuilderImpl_Factory implements Factory<MapFragmentRemoteIntentBuilderImpl> {
  @Override
  public MapFragmentRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static MapFragmentRemoteIntentBuilderImpl newInstance() {
    return new MapFragmentRemoteIntentBuilderImpl();
  }

  // Lazy-holder idiom: the shared factory is created only when the JVM first initializes this
  // nested class.
  private static final class InstanceHolder {
    static final MapFragmentRemoteIntentBuilderImpl_Factory INSTANCE = new MapFragmentRemoteIntentBuilderImpl_Factory();
  }
}
