/*
 * Supplies DetailSchemeHandler instances to Dagger; the handler needs no dependencies, so it is
 * built with a plain no-argument call.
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
public final class DetailSchemeHandler_Factory implements Factory<DetailSchemeHandler> {
  @Override
  public DetailSchemeHandler get() {
    return newInstance();
  }

  public static DetailSchemeHandler newInstance() {
    return new DetailSchemeHandler();
  }

  private static final class InstanceHolder {
    static final DetailSchemeHandler_Factory INSTANCE = new DetailSchemeHandler_Factory();
  }
}
