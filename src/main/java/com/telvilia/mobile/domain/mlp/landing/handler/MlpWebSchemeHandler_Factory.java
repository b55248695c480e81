/*
 * Dagger factory for MlpWebSchemeHandler, combining a SchemeHandler with a FontScaleInfoProvider;
 * get() reads both providers, and newInstance passes them to the constructor.
 */
package com.telvilia.mobile.domain.mlp.landing.handler;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpWebSchemeHandler_Factory implements Factory<MlpWebSchemeHandler> {
  private Provider<SchemeHandler> handlerProvider;

  private Provider<FontScaleInfoProvider> fontScaleProvider;

  @Override
  public MlpWebSchemeHandler get() {
    // The handler comes before the font-scale provider, matching the constructor, and a new
    // instance is built per call.
    return newInstance(handlerProvider.get(), fontScaleProvider.get());
  }

  public static MlpWebSchemeHandler newInstance(SchemeHandler handler,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return new MlpWebSchemeHandler(handler, fontScaleInfoProvider);
  }
}
