/*
 * Dagger factory for EcommerceTabMenuConfiguration, whose only dependency is a TabMenuDataSource.
 * get() asks the provider for a data source on each call and passes it to newInstance, which calls
 * the constructor. Callers that already hold a data source can use newInstance directly.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.module.TabMenuDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EcommerceTabMenuConfiguration_Factory implements Factory<EcommerceTabMenuConfiguration> {
  private Provider<TabMenuDataSource> tabMenuDataSourceProvider;

  @Override
  public EcommerceTabMenuConfiguration get() {
    return newInstance(tabMenuDataSourceProvider.get());
  }

  public static EcommerceTabMenuConfiguration newInstance(TabMenuDataSource tabMenuDataSource) {
    return new EcommerceTabMenuConfiguration(tabMenuDataSource);
  }
}
