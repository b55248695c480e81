/*
 * Dagger factory for FindingVehicleLocalDataSource, which takes no dependencies; get calls
 * newInstance and returns a new object each time, all backed by the same vehicle singleton, while
 * the holder yields one factory.
 */
package com.telvilia.mobile.common.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindingVehicleLocalDataSource_Factory implements Factory<FindingVehicleLocalDataSource> {
  @Override
  public FindingVehicleLocalDataSource get() {
    return newInstance();
  }

  public static FindingVehicleLocalDataSource newInstance() {
    return new FindingVehicleLocalDataSource();
  }

  private static final class InstanceHolder {
    static final FindingVehicleLocalDataSource_Factory INSTANCE = new FindingVehicleLocalDataSource_Factory();
  }
}
