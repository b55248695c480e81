/*
 * Dagger-generated factory for the local warehouse source, which needs no dependencies. Each get()
 * constructs a new instance through newInstance.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WarehouseLocalDataSourceImpl_Factory implements Factory<WarehouseLocalDataSourceImpl> {
  @Override
  public WarehouseLocalDataSourceImpl get() {
    return newInstance();
  }

  public static WarehouseLocalDataSourceImpl newInstance() {
    return new WarehouseLocalDataSourceImpl();
  }

  // Holds one shared factory; the JVM initializes this nested class only on first access, so the
  // instance is created lazily and just once.
  private static final class InstanceHolder {
    static final WarehouseLocalDataSourceImpl_Factory INSTANCE = new WarehouseLocalDataSourceImpl_Factory();
  }
}
