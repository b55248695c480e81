/*
 * Dagger factory for LegoWidgetDataTypeManagerImpl, whose constructor takes no arguments. Both get
 * and newInstance build a fresh instance on every call, so the factory keeps no state between
 * calls. InstanceHolder creates its single shared factory only when the holder class is first
 * touched, as Java initializes nested classes on first use.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegoWidgetDataTypeManagerImpl_Factory implements Factory<LegoWidgetDataTypeManagerImpl> {
  @Override
  public LegoWidgetDataTypeManagerImpl get() {
    return newInstance();
  }

  public static LegoWidgetDataTypeManagerImpl newInstance() {
    return new LegoWidgetDataTypeManagerImpl();
  }

  private static final class InstanceHolder {
    static final LegoWidgetDataTypeManagerImpl_Factory INSTANCE = new LegoWidgetDataTypeManagerImpl_Factory();
  }
}
