/*
 * Dagger factory for a second title bar builder factory that MlpModule's companion supplies
 * through a separate provider method. get and the static method both obtain it from the companion
 * on every call and return it after it passes through Preconditions.d.
 */
package com.telvilia.mobile.domain.mlp;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MlpModule_Companion_ProvideWhiteGnbBackTitleSearchHomeCartTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbBackTitleSearchHomeCartType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbBackTitleSearchHomeCartType() {
    return Preconditions.d(MlpModule.Companion.provideWhiteGnbBackTitleSearchHomeCartType());
  }

  // The single shared factory is created only when this nested class is first loaded.
  private static final class InstanceHolder {
    static final MlpModule_Companion_ProvideWhiteGnbBackTitleSearchHomeCartTypeFactory INSTANCE = new MlpModule_Companion_ProvideWhiteGnbBackTitleSearchHomeCartTypeFactory();
  }
}
