/*
 * Creates MoreViewNudgeDataSourceImp for Dagger. The class needs no dependencies, so get and
 * newInstance both just call the no-argument constructor.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoreViewNudgeDataSourceImp_Factory implements Factory<MoreViewNudgeDataSourceImp> {
  @Override
  public MoreViewNudgeDataSourceImp get() {
    // Each call yields a fresh object with a count of zero and a null VO.
    return newInstance();
  }

  public static MoreViewNudgeDataSourceImp newInstance() {
    return new MoreViewNudgeDataSourceImp();
  }

  private static final class InstanceHolder {
    static final MoreViewNudgeDataSourceImp_Factory INSTANCE = new MoreViewNudgeDataSourceImp_Factory();
  }
}
