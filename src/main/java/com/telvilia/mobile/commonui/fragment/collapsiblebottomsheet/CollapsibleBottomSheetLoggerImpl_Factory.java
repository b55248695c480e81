/*
 * Dagger factory for CollapsibleBottomSheetLoggerImpl, which takes no dependencies; get() and
 * newInstance() each build a new logger on every call.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollapsibleBottomSheetLoggerImpl_Factory implements Factory<CollapsibleBottomSheetLoggerImpl> {
  @Override
  public CollapsibleBottomSheetLoggerImpl get() {
    return newInstance();
  }

  /**
   * Static way to build the logger without a factory instance.
   */
  public static CollapsibleBottomSheetLoggerImpl newInstance() {
    return new CollapsibleBottomSheetLoggerImpl();
  }

  private static final class InstanceHolder {
    static final CollapsibleBottomSheetLoggerImpl_Factory INSTANCE = new CollapsibleBottomSheetLoggerImpl_Factory();
  }
}
