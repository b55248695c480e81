/*
 * Dagger factory for the local retain-filter source: get() takes a RetainFilterObject from the
 * provider and passes it to newInstance, which calls the constructor and also serves direct
 * callers.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetainLocalFilterDataSource_Factory implements Factory<RetainLocalFilterDataSource> {
  private Provider<RetainFilterObject> objectProvider;

  @Override
  public RetainLocalFilterDataSource get() {
    return newInstance(objectProvider.get());
  }

  public static RetainLocalFilterDataSource newInstance(RetainFilterObject object) {
    return new RetainLocalFilterDataSource(object);
  }
}
