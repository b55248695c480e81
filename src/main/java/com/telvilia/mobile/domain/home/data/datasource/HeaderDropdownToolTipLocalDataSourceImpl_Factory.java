/*
 * Dagger factory for HeaderDropdownToolTipLocalDataSourceImpl, which has no dependencies. Both get
 * and newInstance create a new instance with its flag false and its content null.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeaderDropdownToolTipLocalDataSourceImpl_Factory implements Factory<HeaderDropdownToolTipLocalDataSourceImpl> {
  @Override
  public HeaderDropdownToolTipLocalDataSourceImpl get() {
    // Each call creates a new data source, so instances do not share tooltip state unless a scope
    // above this factory caches one.
    return newInstance();
  }

  public static HeaderDropdownToolTipLocalDataSourceImpl newInstance() {
    return new HeaderDropdownToolTipLocalDataSourceImpl();
  }

  // Holder class idiom: the shared factory instance is created only when InstanceHolder is first
  // loaded.
  private static final class InstanceHolder {
    static final HeaderDropdownToolTipLocalDataSourceImpl_Factory INSTANCE = new HeaderDropdownToolTipLocalDataSourceImpl_Factory();
  }
}
