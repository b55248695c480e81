/*
 * Creates PupListSchemeHandler instances for dependency injection: get() passes the stored
 * provider to newInstance, which calls the constructor directly, so each call yields a new
 * handler.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PupListSchemeHandler_Factory implements Factory<PupListSchemeHandler> {
  private Provider context;

  @Override
  public PupListSchemeHandler get() {
    return newInstance(context);
  }

  public static PupListSchemeHandler newInstance(javax.inject.Provider context) {
    return new PupListSchemeHandler(context);
  }
}
