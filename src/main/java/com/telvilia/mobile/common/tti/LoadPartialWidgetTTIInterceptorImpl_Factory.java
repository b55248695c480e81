/*
 * Dagger factory for LoadPartialWidgetTTIInterceptorImpl, which takes no dependencies. get
 * delegates to newInstance, so each call constructs a new instance, and any shared single instance
 * must come from component scoping.
 */
package com.telvilia.mobile.common.tti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadPartialWidgetTTIInterceptorImpl_Factory implements Factory<LoadPartialWidgetTTIInterceptorImpl> {
  @Override
  public LoadPartialWidgetTTIInterceptorImpl get() {
    return newInstance();
  }

  public static LoadPartialWidgetTTIInterceptorImpl newInstance() {
    return new LoadPartialWidgetTTIInterceptorImpl();
  }

  private static final class InstanceHolder {
    static final LoadPartialWidgetTTIInterceptorImpl_Factory INSTANCE = new LoadPartialWidgetTTIInterceptorImpl_Factory();
  }
}
