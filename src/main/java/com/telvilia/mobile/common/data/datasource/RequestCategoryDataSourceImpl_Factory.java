/*
 * Dagger Factory that builds RequestCategoryDataSourceImpl around the network client. get() takes
 * the client from its provider and hands it to newInstance. newInstance calls the constructor, so
 * each call returns a new implementation rather than a shared one.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCategoryDataSourceImpl_Factory implements Factory<RequestCategoryDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RequestCategoryDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static RequestCategoryDataSourceImpl newInstance(CoupangNetwork network) {
    return new RequestCategoryDataSourceImpl(network);
  }
}
