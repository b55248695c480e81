/*
 * Supplies a TitleBarBuilder.Factory, used to build title bars, from a dependency-free companion
 * method.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleAlarmType();
  }

  /**
   * get() forwards here. The builder factory comes from ReviewSingletonModule.Companion and passes
   * through Preconditions.d. No scope is recorded, so each injection point gets whatever the
   * companion method returns on that call.
   */
  public static TitleBarBuilder.Factory provideWhiteGnbTitleAlarmType() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideWhiteGnbTitleAlarmType());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory();
  }
}
