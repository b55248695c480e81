/*
 * Supplies MapSchemeHandler instances to Dagger through a no-argument constructor.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class MapSchemeHandler_Factory implements Factory<MapSchemeHandler> {
  @Override
  public MapSchemeHandler get() {
    return newInstance();
  }

  public static MapSchemeHandler newInstance() {
    return new MapSchemeHandler();
  }

  private static final class InstanceHolder {
    static final MapSchemeHandler_Factory INSTANCE = new MapSchemeHandler_Factory();
  }
}
