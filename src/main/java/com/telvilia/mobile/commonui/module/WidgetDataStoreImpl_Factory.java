/*
 * Dagger factory for the widget data store: get calls newInstance, which creates a new store each
 * time, so theme info set on one instance is not seen by another.
 */
package com.telvilia.mobile.commonui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDataStoreImpl_Factory implements Factory<WidgetDataStoreImpl> {
  @Override
  public WidgetDataStoreImpl get() {
    return newInstance();
  }

  public static WidgetDataStoreImpl newInstance() {
    return new WidgetDataStoreImpl();
  }

  private static final class InstanceHolder {
    static final WidgetDataStoreImpl_Factory INSTANCE = new WidgetDataStoreImpl_Factory();
  }
}
