/*
 * Dagger factory for MlgwSchemeHandler: get() reads one SchemeHandler from handlerProvider, and
 * newInstance wraps it in a new handler through the constructor.
 */
package com.telvilia.mobile.domain.mlp.landing.handler;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlgwSchemeHandler_Factory implements Factory<MlgwSchemeHandler> {
  private Provider<SchemeHandler> handlerProvider;

  @Override
  public MlgwSchemeHandler get() {
    // A separate instance is returned per call.
    return newInstance(handlerProvider.get());
  }

  public static MlgwSchemeHandler newInstance(SchemeHandler handler) {
    return new MlgwSchemeHandler(handler);
  }
}
