/*
 * Supplies the TitleBarBuilder.Factory from
 * PlpSingletonModule.Companion.provideRluxBackButtonWithCenterLogoType$search. QualifierMetadata
 * is empty, so nothing in this class distinguishes it from the other TitleBarBuilder.Factory
 * providers in this package except the companion method it calls.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideRluxBackButtonWithCenterLogoTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxBackButtonWithCenterLogoType();
  }

  /**
   * Each call reaches the companion again; no title bar factory is stored by this class.
   */
  public static TitleBarBuilder.Factory provideRluxBackButtonWithCenterLogoType() {
    return Preconditions.d(PlpSingletonModule.Companion.provideRluxBackButtonWithCenterLogoType$search());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideRluxBackButtonWithCenterLogoTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideRluxBackButtonWithCenterLogoTypeFactory();
  }
}
