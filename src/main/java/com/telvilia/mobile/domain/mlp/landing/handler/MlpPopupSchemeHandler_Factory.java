/*
 * Dagger factory for MlpPopupSchemeHandler: get() fetches a SchemeHandler from handlerProvider,
 * and newInstance hands it to the handler constructor.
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
public final class MlpPopupSchemeHandler_Factory implements Factory<MlpPopupSchemeHandler> {
  private Provider<SchemeHandler> handlerProvider;

  @Override
  public MlpPopupSchemeHandler get() {
    // Returns a new handler instance on every call.
    return newInstance(handlerProvider.get());
  }

  public static MlpPopupSchemeHandler newInstance(SchemeHandler handler) {
    return new MlpPopupSchemeHandler(handler);
  }
}
