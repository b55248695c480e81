/*
 * Dagger factory for MlpInnerWebSchemeHandler, whose only dependency is a FontScaleInfoProvider
 * taken from fontScaleProvider on each get() and passed to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.mlp.landing;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpInnerWebSchemeHandler_Factory implements Factory<MlpInnerWebSchemeHandler> {
  private Provider<FontScaleInfoProvider> fontScaleProvider;

  @Override
  public MlpInnerWebSchemeHandler get() {
    // Every call returns a new handler instance.
    return newInstance(fontScaleProvider.get());
  }

  public static MlpInnerWebSchemeHandler newInstance(FontScaleInfoProvider fontScaleInfoProvider) {
    return new MlpInnerWebSchemeHandler(fontScaleInfoProvider);
  }
}
