/*
 * Exposes the TitleBarBuilder.Factory from provideUnFinishedCategorySearchHomeCartType on
 * CommonUiSingletonModule.Companion to Dagger, through get() or the static method of the same
 * name.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideUnFinishedCategorySearchHomeCartTypeFactory implements Factory<TitleBarBuilder.Factory> {
  /**
   * Identical in behavior to the static method below; keeping the logic there means both entry
   * points stay in step.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return provideUnFinishedCategorySearchHomeCartType();
  }

  public static TitleBarBuilder.Factory provideUnFinishedCategorySearchHomeCartType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideUnFinishedCategorySearchHomeCartType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideUnFinishedCategorySearchHomeCartTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideUnFinishedCategorySearchHomeCartTypeFactory();
  }
}
