/*
 * Dagger factory for the title bar builder factory from MlpModule's companion. get delegates to
 * the static method, which calls the companion on each request and returns the result after it
 * passes through Preconditions.d.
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
public final class MlpModule_Companion_ProvideMlpFlexibleTitleBarFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideMlpFlexibleTitleBar();
  }

  public static TitleBarBuilder.Factory provideMlpFlexibleTitleBar() {
    return Preconditions.d(MlpModule.Companion.provideMlpFlexibleTitleBar());
  }

  // Lazily created shared instance of this stateless factory.
  private static final class InstanceHolder {
    static final MlpModule_Companion_ProvideMlpFlexibleTitleBarFactory INSTANCE = new MlpModule_Companion_ProvideMlpFlexibleTitleBarFactory();
  }
}
